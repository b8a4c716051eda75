/*
 * Shows the outcome of view1's calculation in its result text, going by error flags imported from
 * the calculator util package. The flags are tested in a fixed order, so when several are set,
 * only the first one's message is shown. Only a clean result shows formattedResult and sets
 * isEqualLastAction1.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import java.math.BigDecimal

import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.syntax_error

suspend fun DoubleCalculatorFragment.equalsButton1ShowResult(formattedResult: String) {
    // Each of the four error branches calls setErrorColor1(true) before showing its localized
    // message.
    if (syntax_error) {
        setErrorColor1(true)
        binding.view1.txvResult.setText(getString(R.string.syntax_error))
    } else if (domain_error) {
        setErrorColor1(true)
        binding.view1.txvResult.setText(getString(R.string.domain_error))
    } else if (require_real_number) {
        setErrorColor1(true)
        binding.view1.txvResult.setText(getString(R.string.require_real_number))
    } else if (division_by_0) {
        setErrorColor1(true)
        binding.view1.txvResult.setText(getString(R.string.division_by_0))
    } else if (is_infinity) {
        // This branch never calls setErrorColor1: a negative calculationResult1 shows "-" plus the
        // infinity string, while zero or positive shows the too-large message.
        if (calculationResult1.compareTo(BigDecimal.ZERO) < 0) {
            binding.view1.txvResult.setText("-" + getString(R.string.infinity))
        } else {
            binding.view1.txvResult.setText(getString(R.string.value_too_large))
        }
    } else {
        binding.view1.txvResult.setText(formattedResult)
        isEqualLastAction1 = true
    }
}
