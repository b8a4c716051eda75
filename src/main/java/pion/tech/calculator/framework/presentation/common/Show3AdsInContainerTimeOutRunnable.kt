/*
 * Wraps a call to onShow3AdsInContainerTimeOut with fixed arguments so it can be posted to a
 * Handler and later cancelled by identity. The flags are held as BooleanRef boxes, so the callee
 * reads their values at run time rather than at construction.
 */
package pion.tech.calculator.framework.presentation.common

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class Show3AdsInContainerTimeOutRunnable(
    private val isInter1Show: Ref.BooleanRef,
    private val isInter2Show: Ref.BooleanRef,
    private val isInter3Show: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val spaceName2: String,
    private val spaceName3: String,
    private val container: ViewGroup,
    private val otherContainer: ViewGroup
) : Runnable {
    /**
     * Arguments are positional; several share a type (BooleanRef, String, ViewGroup), so swapping
     * two of them compiles but mixes up slots or containers.
     */
    override fun run() {
        onShow3AdsInContainerTimeOut(
            isInter1Show,
            isInter2Show,
            isInter3Show,
            isTimeOut,
            fragment,
            spaceNameConfig,
            spaceName1,
            spaceName2,
            spaceName3,
            container,
            otherContainer,
        )
    }
}
