package pion.tech.calculator.framework.presentation.doublecalculator


/**
 * Clears only view1's result line. The input field keeps its text.
 */
internal fun updateResultDisplay1ClearResult(
    fragment: DoubleCalculatorFragment
) {
    fragment.binding.view1.txvResult.text = ""
}
