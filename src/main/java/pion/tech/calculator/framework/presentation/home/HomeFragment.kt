/*
 * Provides the home screen fragment, which hosts a tab view pager and passes that pager's actions
 * to onClickActionHome. init runs its setup steps in a fixed order, and the two nested enums list
 * the tab modes and the actions the adapter can report.
 */
package pion.tech.calculator.framework.presentation.home

import android.view.View

import pion.tech.calculator.databinding.FragmentHomeBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment
import pion.tech.calculator.framework.presentation.home.viewpager.adapter.HomeTabViewPagerAdapter
import pion.tech.calculator.util.PrefUtil

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    var currentTabPosition = 0

    /**
     * Created lazily on first use. Every action the adapter reports goes to onClickActionHome.
     */
    val viewPagerAdapter: HomeTabViewPagerAdapter by lazy {
        HomeTabViewPagerAdapter(this) { action ->
            onClickActionHome(action)
        }
    }

    override fun init(view: View) {
        // Both language-change flags are cleared on each run of init, before the back handling,
        // ads, pager and tabs are set up.
        PrefUtil.isChangeLanguageFromSplash = false
        PrefUtil.isChangeLanguageFromSetting = false
        backEvent()
        preloadAds()
        initViewPager()
        initTabView()
        settingEvent()
        showBanner()
        preloadExitApp()
    }

    /**
     * No observers are registered for this screen.
     */
    override fun subscribeObserver(view: View) {

    }

    enum class HomeMode {
        FAVORITE, MATH, FINANCIAL, UNIT
    }

    /**
     * Values the adapter's callback passes to onClickActionHome.
     */
    enum class HomeAction {
        HOME_ACTION_BASIC_CALCULATOR, HOME_ACTION_AI_CALCULATOR,
        HOME_ACTION_DOUBLE_CALCULATOR,
        HOME_ACTION_SCIENTIFIC_CALCULATOR, HOME_ACTION_PERCENTAGE_CALCULATOR,
        HOME_ACTION_CURRENCY_CONVERTER, HOME_ACTION_TAX_CALCULATOR,
        HOME_ACTION_SAVING_CALCULATOR, HOME_ACTION_DISCOUNT_CALCULATOR, HOME_ACTION_LOAN_CALCULATOR,
        HOME_ACTION_LENGTH_CONVERTER, HOME_ACTION_MASS_CONVERTER,
        HOME_ACTION_TEMPERATURE_CONVERTER, HOME_ACTION_TIME_CONVERTER,
        HOME_ACTION_SPEED_CONVERTER, HOME_ACTION_VOLUME_CONVERTER, HOME_ACTION_AREA_CONVERTER,
        HOME_ACTION_ENERGY_CONVERTER, HOME_ACTION_POWER_CONVERTER, HOME_ACTION_PRESSURE_CONVERTER,
        HOME_ACTION_FUEL_CONVERTER
    }
}
