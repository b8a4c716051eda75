/*
 * Handles the load result of the second interstitial slot, which is shown only once slot 1 has
 * failed and the timeout has not fired. If slot 2 loads while slot 1 is still pending, it only
 * sets isInter2LoadDone, and slot 1's failure handler picks slot 2 up later. On failure it hands
 * over to slot 3 under the same conditions, so at most one slot shows and order stays 1, 2, 3.
 */
package pion.tech.calculator.framework.presentation.common

import android.os.Handler
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.tech.libads.callback.PreloadCallback

class Inter2PreloadCallback(
    private val isInter2LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val isInter1LoadFailed: Ref.BooleanRef,
    private val handler: Handler,
    private val timeOutRunnable: Runnable,
    private val isInter2Show: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName2: String,
    private val destinationToShowAds: Int?,
    private val isPreloadAfterShow: Boolean,
    private val navOrBack: () -> Unit,
    private val isInter2LoadFailed: Ref.BooleanRef,
    private val isInter3LoadDone: Ref.BooleanRef,
    private val isInter3Show: Ref.BooleanRef,
    private val spaceName3: String
) : PreloadCallback {
    override fun onLoadDone() {
        isInter2LoadDone.element = true
        if (!isTimeOut.element) {//load before time out
            // If slot 1 loaded instead, slot 1's callback has already shown its ad, so this branch
            // is skipped and no second ad is shown.
            if (isInter1LoadFailed.element) {//if inter1 load failed then show inter load done
                handler.removeCallbacks(timeOutRunnable)
                isInter2Show.element = true
                fragment.showLoadedInter(
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName2,
                    destinationToShowAds = destinationToShowAds,
                    isPreloadAfterShow = isPreloadAfterShow,
                    navOrBack = navOrBack
                )
            }
        }
    }

    override fun onLoadFail(error: String) {
        super.onLoadFail(error)
        isInter2LoadFailed.element = true
        // When slot 1 has not failed yet, nothing happens here; slot 1's onLoadFail then checks
        // isInter2LoadFailed together with isInter3LoadDone and shows slot 3 itself.
        if (!isTimeOut.element && isInter1LoadFailed.element) {//!isTimeOut and inter 2 load failed too
            if (isInter3LoadDone.element) {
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
}
