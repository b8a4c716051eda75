/*
 * Discount calculator screen that keeps the chosen currency and every input and result as strings
 * starting at "0", and builds itself through init.
 */
package pion.tech.calculator.framework.presentation.discountcalculator

import android.view.View
import pion.tech.calculator.business.domain.CurrencyModel
import pion.tech.calculator.databinding.FragmentDiscountCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class DiscountCalculatorFragment : BaseFragment<FragmentDiscountCalculatorBinding>(
    FragmentDiscountCalculatorBinding::inflate
) {
    var currentCurrency = CurrencyModel()
    var originalPrice = "0"
    var discountRate = "0"
    var vatTax = "0"
    var discountAmount = "0"
    var vatTaxAmount = "0"
    var finalPrice = "0"
    override fun subscribeObserver(view: View) {

    }

    /**
     * Runs its four setup calls in this order; subscribeObserver is empty, so no observers are
     * attached here.
     */
    override fun init(view: View) {
        backEvent()
        initView()
        currencyEvent()
        showBanner()
    }
}
