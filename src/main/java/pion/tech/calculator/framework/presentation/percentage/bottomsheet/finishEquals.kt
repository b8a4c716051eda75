/*
 * Finishes an equals action by resetting the input and result views, handing the formatted result
 * to onClose, then dismissing the dialog.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

internal fun PercentageCalculatorFragment.finishEquals(formattedResult: String) {
    binding.edtInput.setSelection(binding.edtInput.length())
    binding.edtInput.isCursorVisible = false
    binding.txvResult.text = ""

    onClose(formattedResult)
    dialog?.dismiss()
}
