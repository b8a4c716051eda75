/*
 * Hides the input field's cursor without changing its text or selection.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

internal suspend fun BasicCalculatorFragment.hideEqualsCursor() {
    binding.edtInput.isCursorVisible = false
}
