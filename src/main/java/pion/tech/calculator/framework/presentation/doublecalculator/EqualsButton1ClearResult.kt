/*
 * Empties the result text of view1, leaving its input field as it is.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

suspend fun DoubleCalculatorFragment.equalsButton1ClearResult() {
    binding.view1.txvResult.setText("")
}
