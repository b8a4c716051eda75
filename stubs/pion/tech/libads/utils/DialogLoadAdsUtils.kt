// Stand-in for the ad library's "loading ad" dialog (pion.tech.libads.utils.DialogLoadAdsUtils).
// No ad is ever shown, so there is nothing to wait for: both calls do nothing.
package pion.tech.libads.utils

import android.app.Activity

class DialogLoadAdsUtils private constructor() {
    fun showDialogLoadingAds(activity: Activity?, isFullScreen: Boolean) = Unit

    fun hideDialogLoadingAds(delay: Long = 500L) = Unit

    companion object {
        val instance: DialogLoadAdsUtils = DialogLoadAdsUtils()
    }
}
