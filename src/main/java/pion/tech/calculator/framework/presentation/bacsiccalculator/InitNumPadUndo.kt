package pion.tech.calculator.framework.presentation.bacsiccalculator

/** btnUndo: puts back the input as it was before its last change, with the cursor at its end. */
internal fun BasicCalculatorFragment.initNumPadUndo() {
    keyVibration(binding.btnUndo)
    val previous = inputHistory.removeLastOrNull() ?: return
    binding.edtInput.setText(previous)
    // The text watcher has just recorded the text being replaced; undo must not redo it.
    inputHistory.removeLastOrNull()
    isEqualLastAction = false
    binding.edtInput.isCursorVisible = true
    binding.edtInput.setSelection(previous.length)
}
