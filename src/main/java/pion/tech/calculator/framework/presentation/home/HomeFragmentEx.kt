/*
 * Extension functions that run HomeFragment's home screen. The tab buttons and a ViewPager2 that
 * cannot be swiped share currentTabPosition to pick the Math, Financial or Unit mode, and each
 * selected page loads its native ad shortly after it appears. Tool taps go through
 * onClickActionHome, which runs show3LoadedInter with three interstitial positions, then records
 * the action on MainActivity and navigates from homeFragment to the matching screen. preloadAds
 * and preloadExitApp request ad positions ahead of time, choosing native or banner by the type
 * found in MainActivity.listConfigAds. Back presses are intercepted to show an exit dialog.
 */
package pion.tech.calculator.framework.presentation.home

import android.os.Handler
import androidx.activity.addCallback
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.system.exitProcess
import pion.tech.calculator.R
import pion.tech.calculator.databinding.FragmentHomeBinding
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.safePreloadAds
import pion.tech.calculator.framework.presentation.common.show3BannerAdaptive
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.home.HomeFragment.HomeAction
import pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode
import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.showDialogExitApp
import pion.tech.libads.model.ConfigNative

fun HomeFragment.onClickActionHome(action: HomeAction) {
    // Navigation happens only inside the trailing lambda, so it waits for the interstitial step to
    // finish. The three positions are the same ones preloadAds requests under the config name
    // "Home-Choosefunction".
    show3LoadedInter(
        spaceNameConfig = "Home-Choosefunction",
        spaceName1 = "AM_Home-Chooseversion_Interstitial1",
        spaceName2 = "AM_Home-Chooseversion_Interstitial2",
        spaceName3 = "AM_Home-Chooseversion_Interstitial3",
        isShowLoadingView = true,
        timeShowLoadingView = 500L,
        destinationToShowAds = R.id.homeFragment,
        isScreenType = false
    ) {
        // The action is stored on MainActivity's companion before navigating, so any screen opened
        // below can read which tool was chosen.
        MainActivity.lastActionHome = action
        when (action) {
            HomeAction.HOME_ACTION_BASIC_CALCULATOR -> basicCalculatorEvent()
            HomeAction.HOME_ACTION_AI_CALCULATOR -> aiCalculatorEvent()
            HomeAction.HOME_ACTION_DOUBLE_CALCULATOR -> doubleCalculatorEvent()
            HomeAction.HOME_ACTION_SCIENTIFIC_CALCULATOR -> scientificCalculatorEvent()
            HomeAction.HOME_ACTION_PERCENTAGE_CALCULATOR -> percentageCalculatorEvent()
            HomeAction.HOME_ACTION_CURRENCY_CONVERTER -> currencyConverterEvent()
            HomeAction.HOME_ACTION_SAVING_CALCULATOR -> savingCalculatorEvent()
            HomeAction.HOME_ACTION_DISCOUNT_CALCULATOR -> discountCalculatorEvent()
            HomeAction.HOME_ACTION_TAX_CALCULATOR -> taxCalculatorEvent()
            HomeAction.HOME_ACTION_LOAN_CALCULATOR -> loanCalculatorEvent()
            // All eleven unit-converter actions open the same converter destination. They differ
            // only in the value stored in lastActionHome above.
            HomeAction.HOME_ACTION_LENGTH_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_MASS_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_TEMPERATURE_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_TIME_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_SPEED_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_VOLUME_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_AREA_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_ENERGY_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_POWER_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_PRESSURE_CONVERTER -> goToConverter()
            HomeAction.HOME_ACTION_FUEL_CONVERTER -> goToConverter()
            else -> {}
        }
    }
}

/**
 * The dialog is shown only while the fragment is attached to a context. Confirming ends the whole
 * process with exitProcess(0). The empty second lambda means cancelling does nothing further here.
 */
fun HomeFragment.onBackPressed() {
    context?.let { ctx ->
        showDialogExitApp(ctx, lifecycle, this, {
            exitProcess(0)
        }, {})
    }
}

fun HomeFragment.backEvent() {
    // The callback is tied to the fragment's lifecycle owner and starts enabled. It replaces the
    // default back behaviour, such as popping the back stack, while the fragment is active.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun HomeFragment.settingEvent() {
    with(binding) {
        btnSetting.setPreventDoubleClickScaleView {
            // Passing currentId as homeFragment lets safeNav check that the controller is still on
            // the home destination before it navigates.
            safeNav(
                currentId = R.id.homeFragment,
                action = HomeFragmentDirections.actionHomeFragmentToSettingFragment()
            )
        }
    }
}



/**
 * Each event function below calls safeNavNoResume with homeFragment as the expected current
 * destination and one generated HomeFragmentDirections action.
 */
fun HomeFragment.basicCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToBasicCalculatorFragment()
    )
}

fun HomeFragment.scientificCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToBasicCalculatorFragment()
    )
}

fun HomeFragment.percentageCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToPercentageFragment()
    )
}

fun HomeFragment.currencyConverterEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToCurrencyConverterFragment()
    )
}

fun HomeFragment.savingCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToSavingCalculatorFragment()
    )
}

fun HomeFragment.discountCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToDiscountCalculatorFragment()
    )
}

fun HomeFragment.taxCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToTaxCalculatorFragment()
    )
}

fun HomeFragment.loanCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToLoanCalculatorFragment()
    )
}

fun HomeFragment.aiCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToAICalculatorFragment()
    )
}

fun HomeFragment.doubleCalculatorEvent() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToDoubleCalculatorFragment()
    )
}

fun HomeFragment.goToConverter() {
    safeNavNoResume(
        R.id.homeFragment,
        HomeFragmentDirections.actionHomeFragmentToConverterFragment()
    )
}

fun HomeFragment.preloadExitApp() {
    val current = MainActivity.listConfigAds["exitapp"]
    // A missing "exitapp" entry counts as native, so the three native positions are preloaded. A
    // type of "banner" preloads one banner. Any other type preloads nothing.
    if ((current?.type ?: "native") == "native") {
        safePreloadAds(
            spaceNameConfig = "exitapp",
            spaceNameAds = "Am_Exit_native1"
        )
        safePreloadAds(
            spaceNameConfig = "exitapp",
            spaceNameAds = "Am_Exit_native2"
        )
        safePreloadAds(
            spaceNameConfig = "exitapp",
            spaceNameAds = "Am_Exit_native3"
        )
    } else if (current?.type == "banner") {
        // Banner mode preloads a single position, unlike the three native positions above.
        safePreloadAds(
            spaceNameConfig = "exitapp",
            spaceNameAds = "Am_Exit_banner_300x250",
        )
    }
}

fun HomeFragment.preloadAds() {
    listOf(
        "AM_Home-Chooseversion_Interstitial1",
        "AM_Home-Chooseversion_Interstitial2",
        "AM_Home-Chooseversion_Interstitial3",
    ).forEach { position ->
        safePreloadAds(spaceNameConfig = "Home-Choosefunction", spaceNameAds = position)
    }
    // The "Function-back" interstitials are requested here as well, though nothing in this file
    // shows them.
    listOf(
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
    ).forEach { position ->
        safePreloadAds(spaceNameConfig = "Function-back", spaceNameAds = position)
    }

    // For each tab's native position, preloading is skipped when the config entry is missing or
    // getConfigNative returns null. The adChoice comes from the config that is returned. All three
    // tabs pass the same default ConfigNative argument.
    with(MainActivity.listConfigAds) {
        get("home-math")
            ?.getConfigNative(context, ConfigNative("360:94", 1))
            ?.let { nativeConfig ->
                safePreloadAds(
                    spaceNameConfig = "home-math",
                    spaceNameAds = "Am_Home_Math_native",
                    adChoice = nativeConfig.adChoice,
                )
            }
        get("home-finacial")
            ?.getConfigNative(context, ConfigNative("360:94", 1))
            ?.let { nativeConfig ->
                safePreloadAds(
                    spaceNameConfig = "home-finacial",
                    spaceNameAds = "Am_Home_finacial_native",
                    adChoice = nativeConfig.adChoice,
                )
            }
        get("home-Unit")
            ?.getConfigNative(context, ConfigNative("360:94", 1))
            ?.let { nativeConfig ->
                safePreloadAds(
                    spaceNameConfig = "home-Unit",
                    spaceNameAds = "Am_Home_Unitconvert_native",
                    adChoice = nativeConfig.adChoice,
                )
            }
    }

}

fun HomeFragment.initViewPager() {
    // viewPagerAdapter must already exist when this runs, because the adapter is attached before
    // the callback is registered.
    binding.viewPager.adapter = viewPagerAdapter
    // Swiping is disabled, so pages change only through setCurrentItem calls from the tab buttons
    // or at the end of this function.
    binding.viewPager.isUserInputEnabled = false
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is written back to the shared currentTabPosition, which initTabView
            // also reads and writes. Positions 0, 1 and 2 map to MATH, FINANCIAL and UNIT. Any
            // other position leaves the mode unchanged.
            currentTabPosition = position
            when (currentTabPosition) {
                0 -> binding.setCurrentMode(HomeMode.MATH)
                1 -> binding.setCurrentMode(HomeMode.FINANCIAL)
                2 -> binding.setCurrentMode(HomeMode.UNIT)
            }
            // Load the native ad of the shown page once the pager has laid it out
            Handler().postDelayed(
                {
                    // ViewPager2's child at index 0 is its inner RecyclerView. The holder is
                    // looked up by the current item after a delay of 100 ms. If the holder is not
                    // found or is not a HomeViewPagerHolder, the cast throws and runCatching drops
                    // the error, so no native ad loads for that page.
                    runCatching {
                        (binding.viewPager[0] as? RecyclerView)
                            ?.findViewHolderForAdapterPosition(binding.viewPager.currentItem)
                            .apply {
                                (this as HomeTabViewPagerAdapter.HomeViewPagerHolder).loadAdsNative()
                            }
                    }
                },
                100
            )
        }
    })
    // This restores the saved tab without animation. For example, if currentTabPosition is 2, the
    // pager opens on the Unit page.
    binding.viewPager.setCurrentItem(currentTabPosition, false)
}

fun HomeFragment.initTabView() {
    with(binding) {
        // The mode is set from the saved position so the highlighted tab matches the page the
        // pager will show.
        when (currentTabPosition) {
            0 -> {
                setCurrentMode(HomeMode.MATH)
            }
            1 -> {
                setCurrentMode(HomeMode.FINANCIAL)
            }
            2 -> {
                setCurrentMode(HomeMode.UNIT)
            }
        }
        // Each button updates currentTabPosition and the mode first, then moves the pager. The
        // page callback then sets the same mode again and loads that page's native ad.
        btnMath.setPreventDoubleClickScaleView {
            currentTabPosition = 0
            setCurrentMode(HomeMode.MATH)
            viewPager.setCurrentItem(currentTabPosition, false)
        }
        btnFinancial.setPreventDoubleClickScaleView {
            currentTabPosition = 1
            setCurrentMode(HomeMode.FINANCIAL)
            viewPager.setCurrentItem(currentTabPosition, false)
        }
        btnUnit.setPreventDoubleClickScaleView {
            currentTabPosition = 2
            setCurrentMode(HomeMode.UNIT)
            viewPager.setCurrentItem(currentTabPosition, false)
        }
    }
}

fun HomeFragment.showBanner() {
    val current = MainActivity.listConfigAds["home"]
    // Only an explicit "banner" type uses the adaptive banners. A missing "home" entry or any
    // other type falls through to the collapsible positions.
    if (current?.type == "banner") {
        show3BannerAdaptive(
            spaceNameConfig = "home",
            spaceName1 = "Am_Home_banner1",
            spaceName2 = "Am_Home_banner2",
            spaceName3 = "Am_Home_banner3",
            layoutToAttachAds = binding.viewGroupAds,
            layoutContainAds = binding.layoutAds,
        )
    } else {
        // Both branches attach to viewGroupAds inside layoutAds, so the ad area in the layout is
        // the same whichever ad kind is chosen.
        show3CollapsibleUsePriorityScript(
            spaceNameConfig = "home",
            spaceName1 = "Am_Home_collapsible1",
            spaceName2 = "Am_Home_collapsible2",
            spaceName3 = "Am_Home_collapsible3",
            layoutToAttachAds = binding.viewGroupAds,
            layoutContainAds = binding.layoutAds,
        )
    }
}
