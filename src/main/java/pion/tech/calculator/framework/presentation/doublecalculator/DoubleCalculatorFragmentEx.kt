package pion.tech.calculator.framework.presentation.doublecalculator

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.require_real_number

/**
 * Shows a limit message only for an overflow; if any error flag is set, the error wins and the
 * result text is cleared instead.
 */
private suspend fun DoubleCalculatorFragment.showResultOrLimit() {
    if (is_infinity() && !division_by_0 && !domain_error && !require_real_number) {
        // The sign picks the label: below zero shows minus infinity, zero or above shows the
        // too-large message.
        if (calculationResult2 < BigDecimal.ZERO) {
            binding.view2.txvResult.text =
                "-" + getString(R.string.infinity)
        } else {
            binding.view2.txvResult.text =
                getString(R.string.value_too_large)
        }
    } else {
        // Clear the result on the main thread
        withContext(Dispatchers.Main) {
            binding.view2.txvResult.text = ""
        }
    }
}

private suspend fun DoubleCalculatorFragment.clearResult2() {
    binding.view2.txvResult.text = ""
}
