/*
 * Handles the load result of the third and last interstitial slot. It shows its ad only when both
 * earlier slots have already failed and the timeout has not fired; otherwise it just sets
 * isInter3LoadDone so the slot 1 or slot 2 failure handler can show it later.
 */
package pion.tech.calculator.framework.presentation.common

import android.os.Handler
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.tech.libads.callback.PreloadCallback

class Inter3PreloadCallback(
    private val isInter3LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val isInter1LoadFailed: Ref.BooleanRef,
    private val isInter2LoadFailed: Ref.BooleanRef,
    private val handler: Handler,
    private val timeOutRunnable: Runnable,
    private val isInter3Show: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName3: String,
    private val destinationToShowAds: Int?,
    private val isPreloadAfterShow: Boolean,
    private val navOrBack: () -> Unit,
    private val isInter3LoadFailed: Ref.BooleanRef
) : PreloadCallback {
    override fun onLoadDone() {
        isInter3LoadDone.element = true
        if (!isTimeOut.element) {//load before time out
            // Example: slot 1 fails, then slot 3 loads while slot 2 is pending; nothing shows yet,
            // and slot 2's onLoadFail later finds isInter3LoadDone and shows slot 3.
            if (isInter1LoadFailed.element && isInter2LoadFailed.element) {//if inter1, inter2 failed load then show inter load done
                handler.removeCallbacks(timeOutRunnable)
                isInter3Show.element = true
                fragment.showLoadedInter(
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName3,
                    destinationToShowAds = destinationToShowAds,
                    isPreloadAfterShow = isPreloadAfterShow,
                    navOrBack = navOrBack
                )
            }
        }
    }

    override fun onLoadFail(error: String) {
        super.onLoadFail(error)
        // Only the flag is set, since no later slot remains to fall back to.
        isInter3LoadFailed.element = true
    }
}
