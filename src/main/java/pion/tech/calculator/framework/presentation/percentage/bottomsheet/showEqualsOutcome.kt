/*
 * Writes the outcome of an equals press into the result view. The imported error flags are checked
 * in a fixed order, and the first one that is set picks the message shown. Only a result with no
 * error or infinity flag shows the formatted value and marks equals as the last action.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import java.math.BigDecimal

import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.syntax_error

private fun PercentageCalculatorFragment.showEqualsOutcome(formattedResult: String) {
    if (syntax_error) {
        setErrorColor(true)
        binding.txvResult.text = getString(R.string.syntax_error)
        return
    }

    if (domain_error) {
        setErrorColor(true)
        binding.txvResult.text = getString(R.string.domain_error)
        return
    }

    if (require_real_number) {
        setErrorColor(true)
        binding.txvResult.text = getString(R.string.require_real_number)
        return
    }

    if (division_by_0) {
        setErrorColor(true)
        binding.txvResult.text = getString(R.string.division_by_0)
        return
    }

    // Infinity skips the error color: a negative result shows a minus sign before the infinity
    // string, and any other result shows the too-large message.
    if (is_infinity) {
        if (calculationResult < BigDecimal.ZERO) {
            binding.txvResult.text = "-${getString(R.string.infinity)}"
        } else {
            binding.txvResult.text = getString(R.string.value_too_large)
        }
        return
    }

    binding.txvResult.text = formattedResult
    isEqualLastAction = true

}
