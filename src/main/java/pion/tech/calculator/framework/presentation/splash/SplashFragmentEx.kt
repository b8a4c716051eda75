/*
 * Drives the splash screen from purchase check to the next screen. checkIap waits for the first
 * non-null purchase result from IAPConnector and copies the premium flag into three stores. It
 * then waits for remote config to reach DONE and runs the consent flow. Every consent outcome ends
 * in showAds, which shows the banners and the interstitial or open ad and then calls
 * goToNextScreen. Each observer removes itself after its first useful value, so this chain runs
 * only once per view.
 */
package pion.tech.calculator.framework.presentation.splash

import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.example.libiap.IAPConnector
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.safePreloadAds
import pion.tech.calculator.framework.presentation.common.show3SplashBanner
import pion.tech.calculator.framework.presentation.common.showInterAndSplash
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.PrefUtil
import pion.tech.libads.AdsController
import pion.tech.libads.utils.AdsConstant
import pion.tech.libads.utils.loadAndShowConsentFormIfRequire
import pion.tech.libads.utils.requestConsentInfoUpdate

fun SplashFragment.backEvent() {

    // The callback is tied to the fragment's lifecycle and enabled at once. Because onBackPressed
    // does nothing, the back button is swallowed while the splash is shown.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun SplashFragment.onBackPressed() {

}


fun SplashFragment.checkIap() {
    // Null values are ignored. The first non-null pair removes this observer, so the premium flags
    // and the remote-config observer are set up only once.
    IAPConnector.isPurchasesIap().observe(viewLifecycleOwner, object : Observer<Pair<String,Boolean>?> {
        override fun onChanged(value: Pair<String,Boolean>?) {
            if (value != null) {
                IAPConnector.isPurchasesIap().removeObserver(this)
                // Only "iapremove" takes the purchase flag from the result. "time_out" and
                // "not_buy" force non-premium, and any other key leaves the flags unchanged but
                // still moves on to remote config.
                when(value.first){
                    "iapremove" -> {
                        IAPConnector.removeTimeOutCallback()
                        Constant.isPremium = value.second
                        PrefUtil.isPremium = value.second
                        AdsConstant.isPremium = value.second
                    }
                    "time_out" -> {
                        Constant.isPremium = false
                        PrefUtil.isPremium = false
                        AdsConstant.isPremium = false
                    }
                    "not_buy" -> {
                        IAPConnector.removeTimeOutCallback()
                        Constant.isPremium = false
                        PrefUtil.isPremium = false
                        AdsConstant.isPremium = false
                    }
                }

                // States other than DONE are ignored. Because this is registered inside the
                // purchase callback, consent and ads start only after both the purchase result and
                // remote config are ready.
                MainActivity.remoteConfigState.observe(viewLifecycleOwner, object : Observer<MainActivity.Companion.RemoteConfigState> {
                    override fun onChanged(state: MainActivity.Companion.RemoteConfigState) {
                        if (state == MainActivity.Companion.RemoteConfigState.DONE) {
                            MainActivity.remoteConfigState.removeObserver(this)
                            // The consent outcome does not block the app. Whether consent is
                            // required and completed, fails, is not required or errors, the flow
                            // always continues to showAds.
                            requestConsentInfoUpdate(
                                AdsController.instance,
                                onConsentRequired = { isRequired, reason->
                                    if(isRequired){
                                        loadAndShowConsentFormIfRequire(
                                            AdsController.instance,
                                            onCompleted = {
                                                showAds()
                                            },
                                            onFailed = {
                                                showAds()
                                            })
                                    }else{
                                        showAds()
                                    }
                                },
                                onConsentError = {
                                    showAds()
                                })
                        }
                    }
                })
            }
        }
    })
    // The purchase query starts after the observer above is attached, and its result arrives
    // through that LiveData.
    activity?.application?.let { application ->
        IAPConnector.initIap(application, fileName = "iap_id.json", false)
    }
}

fun SplashFragment.showAds() {
    // This is a fallback. If the ad flow has not left the splash after 15000 ms, it navigates from
    // here. The destination check stops a second navigation when the ads have already moved on.
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({
        val currentDestination = this.findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.splashFragment) {
            goToNextScreen()
        }
    }, 15000)
    // These preload the two interstitials and the open ad that showInterAndSplash later shows by
    // the same names.
    safePreloadAds("Splash", "AM_Splash_Interstitial_1")
    safePreloadAds("Splash", "AM_Splash_Interstitial_2")
    safePreloadAds("Splash", "AM_Splash_openad_3")
    // When the banners finish, a 2000 ms delay passes before the interstitial or open ad. Its
    // navOrBack callback then takes the user to the next screen.
    show3SplashBanner(
        spaceNameConfig = "splash 2",
        "AM_Splash_Banner",
        "AM_Splash_Banner2",
        "AM_Splash_Banner3",
        timeOut = 0L,
        "360:70",
        R.id.splashFragment,
        binding.adViewGroup,
        binding.layoutAds,
        onAdsDone = {
            Handler().postDelayed({
                showInterAndSplash(
                    "Splash",
                    "AM_Splash_Interstitial_1",
                    "AM_Splash_Interstitial_2",
                    "AM_Splash_openad_3",
                    R.id.splashFragment,
                    navOrBack = {
                        goToNextScreen()
                    })
            }, 2000)
        }
    )
}

fun SplashFragment.goToNextScreen(){
    // Any one of the three premium flags sends the user straight to home. Otherwise the user goes
    // to the language screen unless MainActivity.isSkipLanguageAfterSplash is set.
    if(Constant.isPremium || AdsConstant.isPremium || PrefUtil.isPremium){
        safeNavNoResume(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToHomeFragment())
    }else{
        if(!MainActivity.isSkipLanguageAfterSplash){
            safeNavNoResume(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToLanguageFragment())
        }else{
            safeNavNoResume(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToHomeFragment())
        }
    }
}
