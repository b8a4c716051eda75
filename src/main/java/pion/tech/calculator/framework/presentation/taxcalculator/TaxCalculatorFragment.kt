/*
 * A tax calculator screen built on BaseFragment with its generated view binding. init calls
 * backEvent, initView and showBanner in that order, and subscribeObserver observes nothing. The
 * fragment keeps its working state in fields: a group of boolean flags, one percent-mode flag per
 * tax, the selected currency, and text values for four taxes and three totals.
 */
package pion.tech.calculator.framework.presentation.taxcalculator

import android.view.View
import pion.tech.calculator.business.domain.CurrencyModel
import pion.tech.calculator.databinding.FragmentTaxCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class TaxCalculatorFragment :
    BaseFragment<FragmentTaxCalculatorBinding>(
        FragmentTaxCalculatorBinding::inflate,
    ) {
    var calculatingTax1 = false
    var calculatingTax2 = false
    var calculatingTax3 = false
    var calculatingTax4 = false
    var calculatingTaxAmountTotal = false
    var calculatingTaxPercentTotal = false
    var calculatingTotalAmount = false

    var mIsTax1Percent = true
    var mIsTax2Percent = true
    var mIsTax3Percent = true
    var mIsTax4Percent = true

    var currentCurrency = CurrencyModel()

    /**
     * Values are held as strings that each start at "0". Each of the four taxes has a percent and
     * an amount, followed by the total tax percent, the total tax amount and the total amount.
     */
    var tax1Percent = "0"
    var tax1Amount = "0"
    var tax2Percent = "0"
    var tax2Amount = "0"
    var tax3Percent = "0"
    var tax3Amount = "0"
    var tax4Percent = "0"
    var tax4Amount = "0"
    var totalTaxPercent = "0"
    var totalTaxAmount = "0"
    var totalAmount = "0"

    override fun subscribeObserver(view: View) {
    }

    override fun init(view: View) {
        backEvent()
        initView()
        showBanner()
    }

}
