/*
 * Replaces the input field's text with the already formatted result string.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

internal suspend fun BasicCalculatorFragment.setEqualsResultText(formattedResult: String) {
    binding.edtInput.setText(formattedResult)
}
