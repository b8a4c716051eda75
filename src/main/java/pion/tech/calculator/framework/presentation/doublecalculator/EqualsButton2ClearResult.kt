/*
 * Clears the result text shown in the fragment's second calculator view.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

fun equalsButton2ClearResult(fragment: DoubleCalculatorFragment) {
    fragment.binding.view2.txvResult.text = ""
}
