/*
 * Holds the onboarding screen's behaviour as extensions on OnboardFragment. Back presses are
 * captured and ignored. Page changes show or hide the confirm button and write the page into the
 * binding. Confirm navigates onward through safeNav. The ad slot is filled according to the
 * "Onboarding" entry in MainActivity.listConfigAds.
 */
package pion.tech.calculator.framework.presentation.onboard

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.calculator.framework.presentation.common.showBannerCollapsible
import pion.tech.calculator.framework.presentation.common.showNative
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.show
import pion.tech.libads.model.ConfigNative

fun OnboardFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

/**
 * The body is empty, and the enabled callback from backEvent takes the press from default
 * handling, so the back gesture leaves this screen in place.
 */
fun OnboardFragment.onBackPressed() {

}

fun OnboardFragment.confirmEvent() {
    binding.btnConfirm.setPreventDoubleClickScaleView {
        safeNav(
            R.id.onboardFragment,
            OnboardFragmentDirections.actionOnboardFragmentToChooseVersionFragment()
        )
    }
}

fun OnboardFragment.initViewPager() {
    binding.viewPager.adapter = adapter
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // The adapter has three pages, so positions run 0 to 2: the button is hidden on 0 and 1
        // and shown only on 2.
        override fun onPageSelected(position: Int) {
            // Confirm button only appears on the last page
            if (position >= 2) binding.btnConfirm.show() else binding.btnConfirm.gone()
            binding.currentPos = position
        }
    })
}

fun OnboardFragment.showAdsNative() {
    // A missing key gives null, so the when below matches no branch and no ad is requested; the
    // same holds for any type other than the two listed.
    val configAds = MainActivity.listConfigAds["Onboarding"]
    when (configAds?.type) {
        "native" -> {
            // A ConfigNative made from the ratio "360:94", 0 and a layout inflated without a
            // parent goes to getConfigNative with the context, and the result's ratio, adChoice
            // and viewAds feed both calls below.
            val config = configAds.getConfigNative(
                context,
                ConfigNative(
                    "360:94",
                    0,
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                )
            )
            // Only the exact network string "mintergral" takes the single-ad path, and every other
            // value goes to the three-slot priority call; in both paths viewAds!! throws if the
            // returned config has no view.
            if (configAds.network == "mintergral") {
                showNative(
                    spaceNameConfig = "Onboarding",
                    spaceName = "Mintergral_Onboarding_native",
                    ratioView = config.ratio,
                    adChoice = config.adChoice,
                    layoutToAttachAds = binding.layoutAds,
                    layoutContainAds = binding.layoutAds,
                    viewAdsInflateFromXml = config.viewAds!!,
                )
            } else {
                // Ads go into viewGroupAds here, while layoutContainAds is still layoutAds.
                show3NativeUsePriorityScript(
                    spaceNameConfig = "Onboarding",
                    spaceName1 = "AM_Onboarding_native_small1",
                    spaceName2 = "AM_Onboarding_native_small2",
                    spaceName3 = "AM_Onboarding_native_small3",
                    timeOut = MainActivity.timeDelayNative,
                    adChoice = config.adChoice,
                    ratioView = config.ratio,
                    layoutToAttachAds = binding.viewGroupAds,
                    layoutContainAds = binding.layoutAds,
                    viewAdsInflateFromXml = config.viewAds!!,
                )
            }
        }

        "banner_collapsible" -> {
            // The collapsible banner has its own fixed ratio of "360:70" and uses layoutAds both
            // to attach and to contain the ad.
            showBannerCollapsible(
                spaceNameConfig = "Onboarding",
                spaceName = "AM_Onboarding_collapsible1",
                ratioView = "360:70",
                layoutToAttachAds = binding.layoutAds,
                layoutContainAds = binding.layoutAds
            )
        }
    }
}
