/*
 * Replaces view2's input text with the formatted result string it is given.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton2ShowFormatted(formattedResult: String) {
    binding.view2.edtInput.setText(formattedResult)
}
