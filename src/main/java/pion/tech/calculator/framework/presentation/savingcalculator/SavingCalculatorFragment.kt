/*
 * Hosts the saving calculator screen; init wires back handling, the view, currency events and the
 * banner in that order, and the fragment holds its inputs and results as display strings with no
 * observers subscribed.
 */
package pion.tech.calculator.framework.presentation.savingcalculator

import android.view.View
import pion.tech.calculator.business.domain.CurrencyModel
import pion.tech.calculator.databinding.FragmentSavingCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class SavingCalculatorFragment :
    BaseFragment<FragmentSavingCalculatorBinding>(FragmentSavingCalculatorBinding::inflate) {

    override fun init(view: View) {
        backEvent()
        initView()
        currencyEvent()
        showBanner()
    }

    override fun subscribeObserver(view: View) {}

    var currentCurrency: CurrencyModel = CurrencyModel()
    var deposits: String = "0"
    var rate: String = "0%"
    var period: String = "0"
    /**
     * Evaluated once from the default currency's label, so later reassigning currentCurrency
     * leaves these three strings unchanged.
     */
    var oneMonthProfit: String = "0" + " " + currentCurrency.currencyLabel
    var totalProfit: String = "0" + " " + currentCurrency.currencyLabel
    var totalMoney: String = "0" + " " + currentCurrency.currencyLabel
}
