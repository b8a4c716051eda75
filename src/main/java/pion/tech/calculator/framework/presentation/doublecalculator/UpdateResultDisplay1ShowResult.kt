/*
 * Shows formattedResult in view1's result field, but clears the field when it equals calculation,
 * so an identical result is not repeated.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

internal fun updateResultDisplay1ShowResult(
    formattedResult: String,
    calculation: String,
    fragment: DoubleCalculatorFragment
) {
    if (formattedResult != calculation) {
        fragment.binding.view1.txvResult.text = formattedResult
    } else {
        fragment.binding.view1.txvResult.text = ""
    }
}
