/*
 * Posted to a Handler as the timeout for showing one of three preloaded interstitials. The Inter1,
 * Inter2 and Inter3 preload callbacks call handler.removeCallbacks with their timeOutRunnable,
 * which cancels this timeout only if it is the same object that was posted. Because the flags are
 * shared BooleanRef boxes, a load that finishes before the timeout is seen here, and the timeout
 * flag the callee may set is seen by the callbacks.
 */
package pion.tech.calculator.framework.presentation.common

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

/**
 * Runnable for Show3LoadedInterTimeOut.onShow3LoadedInterTimeOut.
 * isPreloadAfterShow is a plain Boolean fixed at construction, while the BooleanRef flags are read
 * only when run executes.
 */
class Show3LoadedInterTimeOutRunnable(
    private val isInter1LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val isInter1Show: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val destinationToShowAds: Int?,
    private val isPreloadAfterShow: Boolean,
    private val navOrBack: () -> Unit,
    private val isInter1LoadFailed: Ref.BooleanRef,
    private val isInter2LoadDone: Ref.BooleanRef,
    private val spaceName2: String,
    private val isInter2Show: Ref.BooleanRef,
    private val isInter3LoadDone: Ref.BooleanRef,
    private val spaceName3: String
) : Runnable {
    /**
     * Fifteen positional arguments, many of the same type; unlike the other slots, only
     * isInter2Show is passed among the later show flags, so order must match the callee exactly or
     * flags get crossed without a compile error.
     */
    override fun run() {
        Show3LoadedInterTimeOut.onShow3LoadedInterTimeOut(
            isInter1LoadDone,
            isTimeOut,
            isInter1Show,
            fragment,
            spaceNameConfig,
            spaceName1,
            destinationToShowAds,
            isPreloadAfterShow,
            navOrBack,
            isInter1LoadFailed,
            isInter2LoadDone,
            spaceName2,
            isInter2Show,
            isInter3LoadDone,
            spaceName3
        )
    }
}
