/*
 * Sets up the all-calculators page of the home tab pager. If the "home-math" ad config exists and
 * returns native data, the ad container takes its aspect ratio from that data. Each of the four
 * calculator buttons is then wired to send its own HomeAction to onClickAction.
 */
package pion.tech.calculator.framework.presentation.home.viewpager.viewextension

import androidx.constraintlayout.widget.ConstraintLayout
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.libads.model.ConfigNative

fun HomeTabViewPagerAdapter.AllCalculatorViewHolder.initView() {
    binding.apply {
        // A missing key or a null result from getConfigNative skips the resize and keeps the
        // container's current ratio.
        MainActivity.listConfigAds["home-math"]?.let { config ->
            config.getConfigNative(context, ConfigNative("360:94", 1))?.let { data ->
                val layoutParams = layoutAds.layoutParams as ConstraintLayout.LayoutParams?
                layoutParams?.dimensionRatio = data.ratio
                // Setting the params again makes the view lay itself out with the new ratio.
                layoutAds.layoutParams = layoutParams
            }
        }

        btnBasicCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_BASIC_CALCULATOR)
        }

        btnAICalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_AI_CALCULATOR)
        }

        btnDoubleCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_DOUBLE_CALCULATOR)
        }

        btnPercentageCalculator.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_PERCENTAGE_CALCULATOR)
        }
    }
}
