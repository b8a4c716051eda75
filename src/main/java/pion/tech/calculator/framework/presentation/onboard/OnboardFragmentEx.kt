package pion.tech.calculator.framework.presentation.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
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

/**
 * The callback stays enabled while this fragment is active, so it takes every system back press
 * here.
 */
fun OnboardFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

/**
 * Empty body, so a back press on the onboarding screen does nothing.
 */
fun OnboardFragment.onBackPressed() {

}

/**
 * This screen's destination id is passed to safeNav along with the action.
 */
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
    // PagerOnboardAdapter has pages 0 to 2, so position 2 is the last page.
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Confirm button only appears on the last page
            if (position >= 2) binding.btnConfirm.show() else binding.btnConfirm.gone()
            binding.currentPos = position
        }
    })
}

fun OnboardFragment.showAdsNative() {
    // With no config under "Onboarding", or a type other than the two below, no ad is shown.
    val configAds = MainActivity.listConfigAds["Onboarding"]
    when (configAds?.type) {
        "native" -> {
            // The ratio, zero value and medium layout are the defaults given to getConfigNative.
            val config = configAds.getConfigNative(
                context,
                ConfigNative(
                    "360:94",
                    0,
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                )
            )
            // Only the exact string "mintergral" takes this branch; any other network uses the
            // three-id priority path.
            if (configAds.network == "mintergral") {
                // viewAds!! throws if the resolved config has no view.
                showNative(
                    baseAdsKey = "Onboarding",
                    idAds = "Mintergral_Onboarding_native",
                    ratio = config.ratio,
                    adChoice = config.adChoice,
                    viewGroupAds = binding.layoutAds as ViewGroup,
                    rootView = binding.layoutAds as ViewGroup,
                    view = config.viewAds!!,
                )
            } else {
                // Ads go into viewGroupAds here, while rootView is still layoutAds.
                show3NativeUsePriorityScript(
                    baseAdsKey = "Onboarding",
                    id1 = "AM_Onboarding_native_small1",
                    id2 = "AM_Onboarding_native_small2",
                    id3 = "AM_Onboarding_native_small3",
                    timeDelay = MainActivity.timeDelayNative,
                    adChoice = config.adChoice,
                    ratio = config.ratio,
                    viewGroupAds = binding.viewGroupAds as ViewGroup,
                    rootView = binding.layoutAds as ViewGroup,
                    view = config.viewAds!!,
                )
            }
        }

        "banner_collapsible" -> {
            // The collapsible banner uses a fixed 360:70 ratio.
            showBannerCollapsible(
                baseAdsKey = "Onboarding",
                idAds = "AM_Onboarding_collapsible1",
                ratio = "360:70",
                viewGroupAds = binding.layoutAds as ViewGroup,
                rootView = binding.layoutAds as ViewGroup
            )
        }
    }
}
