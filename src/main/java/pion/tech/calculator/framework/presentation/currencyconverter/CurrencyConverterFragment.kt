/*
 * Hosts a tabbed currency converter screen: its pager adapter reports seven kinds of user edits
 * back through lambdas into this fragment's handlers, and setup runs as a fixed sequence when the
 * fragment initializes.
 */
package pion.tech.calculator.framework.presentation.currencyconverter

import android.view.View
import pion.tech.calculator.databinding.FragmentCurrencyConverterBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter.CurrencyConverterTabViewPagerAdapter

class CurrencyConverterFragment : BaseFragment<FragmentCurrencyConverterBinding>(FragmentCurrencyConverterBinding::inflate) {
    /**
     * Starts in list mode; the enum below allows only this and a single-converter mode.
     */
    var currentMode: CurrencyConverterMode = CurrencyConverterMode.LIST_VIEW_MODE

    /**
     * Created with the fragment, so each lambda reaches these handlers and this fragment's state.
     */
    val adapter: CurrencyConverterTabViewPagerAdapter = CurrencyConverterTabViewPagerAdapter(
        { addItemConverter(it) },
        { converter, i -> onChangeValue(converter, i) },
        { onChangeConverter1(it) },
        { onChangeConverter2(it) },
        { onChangeValue1(it) },
        { onChangeValue2(it) },
        { onChangeRate(it) }
    )

    enum class CurrencyConverterMode {
        LIST_VIEW_MODE,
        ONE_VIEW_MODE
    }

    override fun subscribeObserver(view: View) {

    }

    /**
     * Runs back handling, then view setup, before wiring list and single-view events, refresh, and
     * finally the banner.
     */
    override fun init(view: View) {
        backEvent()
        initView()
        listViewEvent()
        oneViewEvent()
        refreshEvent()
        showBanner()
    }


}
