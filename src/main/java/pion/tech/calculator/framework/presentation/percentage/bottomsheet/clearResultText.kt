/*
 * Clears the result text view of the percentage calculator fragment.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

private fun PercentageCalculatorFragment.clearResultText() {
    binding.txvResult.text = ""
}
