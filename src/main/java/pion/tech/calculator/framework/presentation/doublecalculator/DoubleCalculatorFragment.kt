/*
 * Screen holding two side-by-side calculators, each with its own set of state fields: last-action
 * and error flags, visibility, degree mode and a BigDecimal result. init sets up the view, then
 * calculator one, then calculator two, so each works on separate fields.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import android.view.View
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import pion.tech.calculator.databinding.FragmentDoubleCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class DoubleCalculatorFragment :
    BaseFragment<FragmentDoubleCalculatorBinding>(FragmentDoubleCalculatorBinding::inflate) {

    // FIRST CALCULATOR
    var errorStatusOld1 = false
    var isEqualLastAction1 = false

    var isShowCalculator1 = false
    /**
     * Both separators come from the default locale's DecimalFormatSymbols and are read once, when
     * the fragment is built.
     */
    val decimalSeparatorSymbol1 = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    val groupingSeparatorSymbol1 = DecimalFormatSymbols.getInstance().groupingSeparator.toString()
    var isDegreeModeActivated1 = true
    /**
     * Starts at BigDecimal.ZERO, exact decimal arithmetic, so the result never begins as null.
     */
    var calculationResult1 = BigDecimal.ZERO

    // SECOND CALCULATOR
    var isEqualLastAction2 = false
    var isShowCalculator2 = false
    var errorStatusOld2 = false
    val decimalSeparatorSymbol2 =
        DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    val groupingSeparatorSymbol2 =
        DecimalFormatSymbols.getInstance().groupingSeparator.toString()
    var isDegreeModeActivated2 = true
    var calculationResult2 = BigDecimal.ZERO

    override fun subscribeObserver(view: View) {

    }

    override fun init(view: View) {
        backEvent()
        initView()
        initCalculator1()
        initCalculator2()
        showBanner()
    }
}
