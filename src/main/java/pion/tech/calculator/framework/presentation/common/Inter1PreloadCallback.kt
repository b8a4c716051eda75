/*
 * Handles the load result of the first of three interstitial slots, the one preferred for showing.
 * On success before the timeout it cancels the pending timeout runnable, marks slot 1 shown and
 * shows it. On failure before the timeout it falls back to slot 2 if already loaded, else to slot
 * 3 if slot 2 already failed and slot 3 loaded. The BooleanRef flags are mutable boxes, so the
 * same flags can be handed to the slot 2 and slot 3 callbacks and the timeout runnable, letting
 * whichever event arrives last see the others' progress.
 */
package pion.tech.calculator.framework.presentation.common

import android.os.Handler
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pion.tech.libads.callback.PreloadCallback

class Inter1PreloadCallback(
    private val isInter1LoadDone: Ref.BooleanRef,
    private val isTimeOut: Ref.BooleanRef,
    private val handler: Handler,
    private val timeOutRunnable: Runnable,
    private val isInter1Show: Ref.BooleanRef,
    private val fragment: Fragment,
    private val spaceNameConfig: String,
    private val spaceName1: String,
    private val destinationToShowAds: Int?,
    private val isPreloadAfterShow: Boolean,
    private val navOrBack: () -> Unit,
    private val isInter1LoadFailed: Ref.BooleanRef,
    private val isInter2LoadDone: Ref.BooleanRef,
    private val isInter2Show: Ref.BooleanRef,
    private val spaceName2: String,
    private val isInter2LoadFailed: Ref.BooleanRef,
    private val isInter3LoadDone: Ref.BooleanRef,
    private val isInter3Show: Ref.BooleanRef,
    private val spaceName3: String
) : PreloadCallback {
    override fun onLoadDone() {
        isInter1LoadDone.element = true
        if (!isTimeOut.element) {//load before time out
            // Removing the runnable first keeps the timeout path from also acting on this ad;
            // removeCallbacks matches by Runnable identity, so this must be the same object that
            // was posted to this handler.
            handler.removeCallbacks(timeOutRunnable)
            isInter1Show.element = true
            fragment.showLoadedInter(
                spaceNameConfig = spaceNameConfig,
                spaceName = spaceName1,
                destinationToShowAds = destinationToShowAds,
                isPreloadAfterShow = isPreloadAfterShow,
                navOrBack = navOrBack
            )
        }
    }

    override fun onLoadFail(error: String) {
        super.onLoadFail(error)
        isInter1LoadFailed.element = true
        // After the timeout only the failure flag is recorded and nothing is shown from here.
        if (isTimeOut.element) {//load after time out
        } else {//inter 1 load done, but failed
            // Slot 2 wins over slot 3. If slot 2 is still loading, nothing is shown here; slot 2's
            // own onLoadDone later sees isInter1LoadFailed set and shows itself.
            if (isInter2LoadDone.element) {
                handler.removeCallbacks(timeOutRunnable)
                isInter2Show.element = true
                fragment.showLoadedInter(
                    spaceNameConfig = spaceNameConfig,
                    spaceName = spaceName2,
                    destinationToShowAds = destinationToShowAds,
                    isPreloadAfterShow = isPreloadAfterShow,
                    navOrBack = navOrBack
                )
            } else if (isInter2LoadFailed.element && isInter3LoadDone.element) {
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
