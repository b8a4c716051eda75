package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import kotlin.jvm.internal.Ref

/**
 * Replaces the whole input text with the value held in the shared reference.
 */
private fun PercentageCalculatorFragment.setEditText(formattedResult: Ref.ObjectRef<String>) {
    binding.edtInput.setText(formattedResult.element)
}
