/*
 * Resets the input after equals by moving the caret to the end, hiding the cursor and clearing the
 * result line.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

internal suspend fun BasicCalculatorFragment.resetEqualsInput() {
    binding.edtInput.setSelection(binding.edtInput.length())
    binding.edtInput.isCursorVisible = false
    binding.txvResult.text = ""
}
