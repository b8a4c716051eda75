/*
 * Wraps a call to onShow3InterTimeOut with fixed arguments so it can be posted to a Handler and
 * cancelled by the Inter preload callbacks. It passes the load-done and load-failed flags of all
 * three slots plus slot 1's show flag and the navOrBack action, all as live BooleanRef boxes read
 * when the timeout fires.
 */
package pion.tech.calculator.framework.presentation.common

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

class Show3InterTimeOutRunnable(
    private val isInter1LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val isInter1Show: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val destinationToShowAds: Int?,
    private val navOrBack: () -> Unit,
    private val isInter1LoadFailed: Ref.BooleanRef,
    private val isInter2LoadDone: Ref.BooleanRef,
    private val spaceName2: String,
    private val isInter2LoadFailed: Ref.BooleanRef,
    private val isInter3LoadDone: Ref.BooleanRef,
    private val spaceName3: String
) : Runnable {
    /**
     * Each argument is positional, so the order here must match the callee's parameter list;
     * mixing up two BooleanRef flags or slot names still compiles.
     */
    override fun run() {
        onShow3InterTimeOut(
            isInter1LoadDone,
            isTimeOut,
            isInter1Show,
            fragment,
            spaceNameConfig,
            spaceName1,
            destinationToShowAds,
            navOrBack,
            isInter1LoadFailed,
            isInter2LoadDone,
            spaceName2,
            isInter2LoadFailed,
            isInter3LoadDone,
            spaceName3
        )
    }
}
