/*
 * Writes view1's overflow text on the main thread. The field is cleared unless is_infinity is set
 * and none of the error flags is set; in that case a negative calculationResult1 shows minus
 * infinity and any other value shows the too-large message.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number

internal suspend fun updateResultDisplay1ShowOverflow(
    fragment: DoubleCalculatorFragment
) {
    if (!is_infinity || division_by_0 || domain_error || require_real_number) {
        withContext(Dispatchers.Main) {
            fragment.binding.view1.txvResult.text = ""
        }
    } else withContext(Dispatchers.Main) {
        // A result equal to BigDecimal.ZERO falls through to the too-large message.
        if (fragment.calculationResult1 < BigDecimal.ZERO) {
            fragment.binding.view1.txvResult.text = "-${fragment.getString(R.string.infinity)}"
        } else {
            fragment.binding.view1.txvResult.text =
                fragment.getString(R.string.value_too_large)
        }
    }
}
