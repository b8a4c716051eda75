/*
 * Hides the caret in view1's input field without moving or clearing its text.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton1HideCursor() {
    binding.view1.edtInput.isCursorVisible = false
}
