/*
 * Writes the percentage calculator's result line through extension functions on its fragment: a
 * formatted result is shown only when it differs from the raw calculation, and a suspend variant
 * switches to the main thread to show an infinity or too-large message, clearing the line
 * otherwise.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number

private fun PercentageCalculatorFragment.setFormattedResultText(formattedResult: String, calculation: String) {
    binding.txvResult.text = if (formattedResult != calculation) formattedResult else ""
}

private fun PercentageCalculatorFragment.clearResultText() {
    binding.txvResult.text = ""
}

private suspend fun PercentageCalculatorFragment.setInfinityOrValueTooLargeText() {
    if (is_infinity && !division_by_0 && !domain_error && !require_real_number) withContext(Dispatchers.Main) {
        // Negative results read as minus infinity; a zero or positive result reads as too large.
        binding.txvResult.text = if (calculationResult < BigDecimal.ZERO) "-" +
                getString(R.string.infinity) else getString(R.string.value_too_large)
    } else {
        withContext(Dispatchers.Main) { clearResultText() }
    }
}
