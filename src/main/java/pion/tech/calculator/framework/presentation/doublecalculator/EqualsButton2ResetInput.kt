/*
 * Moves view2's caret past the last character, hides it, then empties the result text.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton2ResetInput() {
    binding.view2.edtInput.setSelection(binding.view2.edtInput.length())
    binding.view2.edtInput.isCursorVisible = false
    binding.view2.txvResult.setText("")
}
