/*
 * Empties the fragment's result text view, leaving the input field untouched.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

internal suspend fun BasicCalculatorFragment.clearEqualsResult() {
    binding.txvResult.text = ""
}
