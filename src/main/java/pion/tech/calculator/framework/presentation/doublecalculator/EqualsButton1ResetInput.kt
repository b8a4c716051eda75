/*
 * Moves view1's caret past the last character, hides it, then empties the result text.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton1ResetInput() {
    binding.view1.edtInput.setSelection(binding.view1.edtInput.length())
    binding.view1.edtInput.isCursorVisible = false
    binding.view1.txvResult.setText("")
}
