/*
 * Inserts a typed or pasted value at the input's cursor and moves the cursor after it. A lone
 * decimal separator is dropped when the number it would join already has one. A longer value
 * holding a separator is joined to its neighbours, with brackets around any decimal number, and
 * then reformatted.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import pion.tech.calculator.util.calculator.NumberFormatter

private fun PercentageCalculatorFragment.updateDisplayValue(
    value: String,
    cursorPosition: Int,
    rightValue: String,
    formattedValue: String,
    newValue: String
) {
    var newValueFormatted = formattedValue
    // conditions
    if (value == decimalSeparatorSymbol) run {
        if (!binding.edtInput.text.toString().contains(decimalSeparatorSymbol) || binding.edtInput.text.toString().isEmpty()) return@run
        // Left is the number ending at the cursor, taken only when the character before the cursor
        // is a digit or a separator.
        val left = if (cursorPosition > 0) {
            val stringBuild = "0123456789\\" + decimalSeparatorSymbol
            val subLeft = binding.edtInput.text.toString().substring(0, cursorPosition)
            if (stringBuild.contains(subLeft.last())) {
                val left = binding.edtInput.text.toString().substring(0, cursorPosition)
                NumberFormatter.extractNumbers(left, decimalSeparatorSymbol).last()
            } else {
                ""
            }
        } else {
            ""
        }

        val right = if (cursorPosition < binding.edtInput.text.length) {
            val right = binding.edtInput.text.toString()
                .substring(cursorPosition, binding.edtInput.text.length)
            NumberFormatter.extractNumbers(right, decimalSeparatorSymbol).first()
        } else {
            ""
        }

        if (left.contains(decimalSeparatorSymbol) || right.contains(decimalSeparatorSymbol)) return
    }

    // This branch runs only for a multi-character value holding a separator, inserted after the
    // start of non-empty input.
    if (binding.edtInput.text.isNotEmpty() && cursorPosition > 0 && value.contains(decimalSeparatorSymbol) && value != decimalSeparatorSymbol) if (NumberFormatter.extractNumbers(
            value,
            decimalSeparatorSymbol
        ).isNotEmpty()
    ) {
        val first = NumberFormatter.extractNumbers(value, decimalSeparatorSymbol).first()
        val last = NumberFormatter.extractNumbers(value, decimalSeparatorSymbol).last()
        if (first.contains(decimalSeparatorSymbol) || last.contains(decimalSeparatorSymbol)) {
            // Nếu có 1 dấu phẩy thì chỉ áp dụng với số bên trái con trỏ
            // còn 2 dấu phẩy áp dụng với số bên trái và phải con trỏ
            var left = binding.edtInput.text.toString().substring(0, cursorPosition)
            if (!"()*-/+^!√πe".contains(left.last())) {
                left = NumberFormatter.extractNumbers(left, decimalSeparatorSymbol).last()
            } else left = "" // no number touches the value
            var right = ""
            // Right is looked up only when at least two characters follow the cursor.
            if (cursorPosition < binding.edtInput.text.length - 1) {
                right = binding.edtInput.text.toString()
                    .substring(cursorPosition, binding.edtInput.text.length)
                right = NumberFormatter.extractNumbers(right, decimalSeparatorSymbol).first()
            }
            var addLeftBracket = 0
            var newLeft = left
            // Example: input "1.5" with cursor 3 gives newLeft "(1.5)", so the prefix is
            // substring(0, 3 + 2 - 5), which is empty, and the old number is replaced by its
            // bracketed form.
            if (left.contains(decimalSeparatorSymbol)) {
                newLeft = "($left)"
                addLeftBracket = 2
            }

            var newRight = value
            if (right.contains(decimalSeparatorSymbol)) {
                newRight = "($newRight)"
            }

            // The rebuilt text is the prefix before the left number, then newLeft, the value and
            // the caller's rightValue, regrouped by NumberFormatter.
            newValueFormatted = binding.edtInput.text.toString()
                .substring(0, cursorPosition + addLeftBracket - newLeft.length) + newLeft + newRight + rightValue

            newValueFormatted = NumberFormatter.format(
                newValueFormatted,
                decimalSeparatorSymbol,
                groupingSeparatorSymbol
            )

        }
    }

    binding.edtInput.setText(newValueFormatted)
    // The cursor lands after the inserted value, shifted by the length difference from newValue;
    // for example, two added brackets move it two places further.
    val different = newValueFormatted.length - newValue.length
    binding.edtInput.setSelection(cursorPosition + value.length + different)
}
