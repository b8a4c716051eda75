/*
 * Hides the caret in view2's input field without moving or clearing its text.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton2HideCursor() {
    binding.view2.edtInput.isCursorVisible = false
}
