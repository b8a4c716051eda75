/*
 * Wraps a call to onShow3AdsInViewTimeOut with fixed arguments so it can be posted to a Handler as
 * a timeout. It captures slot 1 and slot 2 load state, the three slot names, both containers and
 * the view; the BooleanRef flags are read when run executes, not when the runnable is built.
 */
package pion.tech.calculator.framework.presentation.common

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class Show3AdsInViewTimeOutRunnable(
    private val isInter1LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val isInter1Show: Ref.BooleanRef,
    private val isInter2LoadDone: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val spaceName2: String,
    private val spaceName3: String,
    private val destinationToShowAds: Int?,
    private val container: ViewGroup,
    private val otherContainer: ViewGroup,
    private val view: View
) : Runnable {
    /**
     * Positional arguments of the same type, such as the three slot names or two containers, can
     * be swapped silently by a reordering that still compiles.
     */
    override fun run() {
        onShow3AdsInViewTimeOut(
            isInter1LoadDone,
            isTimeOut,
            isInter1Show,
            isInter2LoadDone,
            fragment,
            spaceNameConfig,
            spaceName1,
            spaceName2,
            spaceName3,
            destinationToShowAds,
            container,
            otherContainer,
            view
        )
    }
}
