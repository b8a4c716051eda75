/*
 * Hides the text cursor of the percentage calculator's input field.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

private fun PercentageCalculatorFragment.hideEditCursor() {
    binding.edtInput.isCursorVisible = false
}
