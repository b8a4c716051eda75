/*
 * Sets up the unit converter tab's view holder on the home pager. It first resizes the native ad
 * slot from the "home-Unit" entry in MainActivity.listConfigAds, then binds each converter button
 * to its own HomeFragment.HomeAction. All clicks go through setPreventDoubleClick and are passed
 * on by onClickAction, so this holder never opens a converter itself. initView must run after
 * binding is available.
 */
package pion.tech.calculator.framework.presentation.home.viewpager.viewextension

import androidx.constraintlayout.widget.ConstraintLayout
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.libads.model.ConfigNative

fun HomeTabViewPagerAdapter.UnitConverterViewHolder.initView() {
    binding.apply {
        // If no "home-Unit" config exists, or getConfigNative returns null, the whole block is
        // skipped and layoutAds keeps the layout params it was inflated with.
        MainActivity.listConfigAds["home-Unit"]?.let { configAds ->
            val configNative = configAds.getConfigNative(
                context, ConfigNative("360:94", 1)
            ) ?: return@let
            // The cast is nullable, so a missing layoutParams gives null instead of throwing; the
            // null is then written back unchanged.
            val layoutParams = layoutAds.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.dimensionRatio = configNative.ratio
            layoutAds.layoutParams = layoutParams
        }
        // Each button maps to exactly one action, so adding a converter means adding a button and
        // an action here together.
        btnLengthConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_LENGTH_CONVERTER)
        }
        btnMassConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_MASS_CONVERTER)
        }
        btnTemperatureConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_TEMPERATURE_CONVERTER)
        }
        btnTimesConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_TIME_CONVERTER)
        }
        btnSpeedConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_SPEED_CONVERTER)
        }
        btnVolumeConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_VOLUME_CONVERTER)
        }
        btnAreaConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_AREA_CONVERTER)
        }
        btnEnergyConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_ENERGY_CONVERTER)
        }
        btnPowerConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_POWER_CONVERTER)
        }
        btnPressureConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_PRESSURE_CONVERTER)
        }
        btnFuelConverter.setPreventDoubleClick {
            onClickAction(HomeFragment.HomeAction.HOME_ACTION_FUEL_CONVERTER)
        }
    }
}
