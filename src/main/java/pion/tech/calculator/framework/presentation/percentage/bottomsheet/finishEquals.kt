package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import kotlin.jvm.internal.Ref

private fun PercentageCalculatorFragment.finishEquals(formattedResult: Ref.ObjectRef<String>) {
    binding.edtInput.setSelection(binding.edtInput.length())
    binding.edtInput.isCursorVisible = false
    binding.txvResult.text = ""

    // The caller receives the result before the dialog is dismissed.
    onClose(formattedResult.element)
    dialog?.dismiss()
}
