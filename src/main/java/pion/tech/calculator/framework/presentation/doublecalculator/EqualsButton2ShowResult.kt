package pion.tech.calculator.framework.presentation.doublecalculator

import java.math.BigDecimal

import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.syntax_error
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.is_infinity

/**
 * Shows the outcome of the second view's calculation; the error flags are checked in this order,
 * so the first one set wins.
 */
fun equalsButton2ShowResult(fragment: DoubleCalculatorFragment, formattedResult: String) {
    if (syntax_error) {
        fragment.setErrorColor2(true)
        fragment.binding.view2.txvResult.text = fragment.getString(R.string.syntax_error)
    } else if (domain_error) {
        fragment.setErrorColor2(true)
        fragment.binding.view2.txvResult.text = fragment.getString(R.string.domain_error)
    } else if (require_real_number) {
        fragment.setErrorColor2(true)
        fragment.binding.view2.txvResult.text = fragment.getString(R.string.require_real_number)
    } else if (division_by_0) {
        fragment.setErrorColor2(true)
        fragment.binding.view2.txvResult.text = fragment.getString(R.string.division_by_0)
    } else if (is_infinity) {
        // A negative infinite result reads as minus infinity; any other is shown as too large,
        // without the error color.
        if (fragment.calculationResult2 < BigDecimal.ZERO) fragment.binding.view2.txvResult.text =
            "-" + fragment.getString(R.string.infinity)
        else fragment.binding.view2.txvResult.text = fragment.getString(R.string.value_too_large)
    } else {
        fragment.binding.view2.txvResult.text = formattedResult
        fragment.isEqualLastAction2 = true
    }
}
