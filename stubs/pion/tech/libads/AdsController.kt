// Stand-in for the ad library's controller (pion.tech.libads.AdsController), written from this
// app's call sites only. It is an ad service with no ads to give: every load fails through its
// callback, posted on the main Looper as a real (asynchronous) service would, and nothing is shown.
// Only a test's own call to giveAdForTest may give it one ad, for one named space.
package pion.tech.libads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import pion.tech.libads.callback.AdCallback
import pion.tech.libads.callback.PreloadCallback
import pion.tech.libads.utils.StateLoadAd

class AdsController private constructor() {
    private var activityRef: WeakReference<Activity>? = null

    /** The one space holding an ad (see [giveAdForTest]) until that ad is shown. */
    private var spaceWithAd: String? = null

    /** The activity given to [init]; throws if init was not called or the activity is gone. */
    val activity: Activity
        get() = activityRef?.get() ?: error("AdsController.init has not been called")

    /** Registers nothing: with no ads to give, no app-open ad is ever shown on resume. */
    fun initResumeAds(
        lifecycle: Lifecycle,
        spaceNames: List<String>,
        onShowAds: () -> Unit,
        onHideAds: () -> Unit,
        onOther: () -> Unit
    ) = Unit

    /** Only the space given an ad by [giveAdForTest] holds one. */
    fun checkAdsState(spaceName: String): StateLoadAd =
        if (spaceName == spaceWithAd) StateLoadAd.SUCCESS else StateLoadAd.FAILED

    fun preload(spaceName: String, adChoice: Int? = null, preloadCallback: PreloadCallback? = null) {
        preloadCallback ?: return
        postMain {
            if (spaceName == spaceWithAd) preloadCallback.onLoadDone()
            else preloadCallback.onLoadFail(noAd(spaceName))
        }
    }

    fun loadAndShow(
        spaceName: String,
        layoutContainer: ViewGroup? = null,
        viewAdsInflateFromXml: View? = null,
        adChoice: Int? = null,
        destinationToClass: Int? = null,
        lifecycle: Lifecycle,
        timeOut: Long? = null,
        adCallback: AdCallback? = null
    ) = showLater(spaceName, lifecycle, adCallback)

    fun showLoadedAds(
        spaceName: String,
        layoutContainer: ViewGroup? = null,
        viewAdsInflateFromXml: View? = null,
        includeHasBeenOpened: Boolean? = false,
        adChoice: Int? = null,
        destinationToClass: Int? = null,
        lifecycle: Lifecycle,
        timeOut: Long? = null,
        adCallback: AdCallback? = null
    ) = showLater(spaceName, lifecycle, adCallback)

    // The space's ad is shown and closed, and is then used up; any other space fails. A callback
    // bound to a lifecycle that has been destroyed in the meantime is dropped.
    private fun showLater(spaceName: String, lifecycle: Lifecycle, adCallback: AdCallback?) {
        adCallback ?: return
        postMain {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@postMain
            if (spaceName == spaceWithAd) {
                spaceWithAd = null
                adCallback.onAdShow("stand-in")
                adCallback.onAdClose()
            } else {
                adCallback.onAdFailToLoad(noAd(spaceName))
            }
        }
    }

    private fun noAd(spaceName: String) = "no ad available for $spaceName"

    private fun postMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        val instance: AdsController = AdsController()

        var currentDestinationId: Int = -1
        var isBlockOpenAds: Boolean = false
        var interIsShowing: Boolean = false
        var otherOpenAdsIsShowing: Boolean = false

        /**
         * FOR TESTS ONLY: gives the service one ad for spaceName, which it then reports loaded and
         * shows once. Nothing in the app calls it.
         */
        fun giveAdForTest(spaceName: String) {
            instance.spaceWithAd = spaceName
        }

        /** Keeps the activity for [activity]; the ids, files and debug flag are not used. */
        fun init(
            activity: Activity,
            isDebug: Boolean,
            appIds: ArrayList<String>,
            packageName: String,
            idFileNames: ArrayList<String>,
            lifecycle: Lifecycle
        ) {
            instance.activityRef = WeakReference(activity)
        }
    }
}
