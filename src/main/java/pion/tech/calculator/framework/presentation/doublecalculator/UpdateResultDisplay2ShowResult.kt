/*
 * Shows formattedResult in view2's result field, but clears the field when it equals calculation,
 * so an identical result is not repeated.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

internal fun updateResultDisplay2ShowResult(
    formattedResult: String,
    calculation: String,
    fragment: DoubleCalculatorFragment
) {
    if (formattedResult != calculation) {
        fragment.binding.view2.txvResult.text = formattedResult
    } else {
        fragment.binding.view2.txvResult.text = ""
    }
}
