/*
 * Shows the outcome of an equals press on the result line. The error flags imported from the
 * calculator utilities are checked in a fixed order, and the first one set picks a localized
 * message. The first four flags also switch the display to its error color. The formatted result
 * is shown only when no flag is set.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

import java.math.BigDecimal

import pion.tech.calculator.R
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.syntax_error

internal suspend fun BasicCalculatorFragment.showEqualsResult(formattedResult: String) {
    when {
        syntax_error -> {
            setErrorColor(true)
            binding.txvResult.text = getString(R.string.syntax_error)
        }

        domain_error -> {
            setErrorColor(true)
            binding.txvResult.text = getString(R.string.domain_error)
        }

        require_real_number -> {
            setErrorColor(true)
            binding.txvResult.text = getString(R.string.require_real_number)
        }

        division_by_0 -> {
            setErrorColor(true)
            binding.txvResult.text = getString(R.string.division_by_0)
        }

        is_infinity -> {
            // Infinity is split by sign: a negative calculationResult shows minus infinity, and
            // anything else shows the too-large message.
            if (calculationResult < BigDecimal.ZERO) {
                binding.txvResult.text = "-${getString(R.string.infinity)}"
            } else {
                binding.txvResult.text = getString(R.string.value_too_large)
            }
        }

        else -> {
            binding.txvResult.text = formattedResult
            // Only a successful result sets isEqualLastAction; every error branch leaves it
            // unchanged.
            isEqualLastAction = true
        }
    }
}
