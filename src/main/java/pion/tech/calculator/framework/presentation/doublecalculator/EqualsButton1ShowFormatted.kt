/*
 * Replaces view1's input text with the formatted result string it is given.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton1ShowFormatted(formattedResult: String) {
    binding.view1.edtInput.setText(formattedResult)
}
