package pion.tech.calculator.framework.presentation.bacsiccalculator

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number

/** Shows the live result, or a blank line when it equals the typed input. */
internal fun showLiveResult(formattedResult: String, calculation: String, fragment: BasicCalculatorFragment) {
    fragment.binding.txvResult.text = if (formattedResult != calculation) formattedResult else ""
}

/** Live result after an error: infinity or too-large text for an overflow, else blank. */
internal suspend fun showLiveResultOverflow(fragment: BasicCalculatorFragment) {
    if (!is_infinity || division_by_0 || domain_error || require_real_number) {
        withContext(Dispatchers.Main) {
            fragment.binding.txvResult.text = ""
        }
    } else if (fragment.calculationResult < BigDecimal.ZERO) {
        fragment.binding.txvResult.text = "-${fragment.getString(R.string.infinity)}"
    } else {
        fragment.binding.txvResult.text = fragment.getString(R.string.value_too_large)
    }
}

/** Clears only the result line. */
internal fun clearLiveResult(fragment: BasicCalculatorFragment) {
    fragment.binding.txvResult.text = ""
}
