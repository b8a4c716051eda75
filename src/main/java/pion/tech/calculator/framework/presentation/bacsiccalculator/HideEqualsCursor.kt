package pion.tech.calculator.framework.presentation.bacsiccalculator

/**
 * Only the cursor is hidden; the input text and selection stay unchanged.
 */
internal suspend fun BasicCalculatorFragment.equalsButtonStep1() {
    binding.edtInput.isCursorVisible = false
}
