/*
 * Sets up the financial page of the home tab pager in the same two steps as the all-calculators
 * page. First comes an optional ad-ratio change driven by the "home-finacial" config. Then five
 * click handlers are set, each sending its own HomeAction to onClickAction.
 */
package pion.tech.calculator.framework.presentation.home.viewpager.viewextension

import androidx.constraintlayout.widget.ConstraintLayout
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.libads.model.ConfigNative

fun HomeTabViewPagerAdapter.FinancialCalculatorViewHolder.initView() {
    binding.apply {
        val configAd = MainActivity.listConfigAds["home-finacial"]
        // Each null check ends the ad step quietly, so a missing config or missing native data
        // keeps the container's existing ratio.
        if (configAd != null) {
            val configNative = configAd.getConfigNative(context, ConfigNative("360:94", 1))
            if (configNative != null) {
                // Null params pass through the safe call and are assigned back unchanged, while
                // params of any other class make this cast throw.
                val layoutParams = layoutAds.layoutParams as ConstraintLayout.LayoutParams?
                layoutParams?.dimensionRatio = configNative.ratio
                layoutAds.layoutParams = layoutParams
            }
        }

        btnCurrencyConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_CURRENCY_CONVERTER)
        }

        btnTaxCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_TAX_CALCULATOR)
        }

        btnSavingCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_SAVING_CALCULATOR)
        }

        btnDiscountCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_DISCOUNT_CALCULATOR)
        }

        btnLoanCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_LOAN_CALCULATOR)
        }
    }
}
