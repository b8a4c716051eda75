package pion.tech.calculator.framework.presentation.percentage.bottomsheet

/**
 * Replaces the whole input text with the formatted result.
 */
private fun PercentageCalculatorFragment.setEditText(formattedResult: String) {
    binding.edtInput.setText(formattedResult)
}
