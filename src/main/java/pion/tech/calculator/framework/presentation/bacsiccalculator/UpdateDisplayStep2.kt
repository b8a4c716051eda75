package pion.tech.calculator.framework.presentation.bacsiccalculator

import pion.tech.calculator.util.calculator.NumberFormatter

/**
 * Puts the typed value into the input, as the double calculator's updateDisplay1Step2 does for its
 * first panel: a second decimal separator in one number is dropped, and a pasted decimal value next
 * to a decimal number is bracketed.
 */
internal fun updateDisplayStep2(
    value: String,
    thiz: BasicCalculatorFragment,
    cursorPosition: Int,
    rightValue: String,
    formattedValue: String,
    newValue: String
) {
    var newValueFormatted = formattedValue
    val text = thiz.binding.edtInput.text.toString()
    if (value == thiz.decimalSeparatorSymbol) {
        if (text.contains(thiz.decimalSeparatorSymbol) && text.isNotEmpty()) {
            var firstNumberBefore = ""
            var firstNumberAfter = ""
            if (cursorPosition > 0) {
                firstNumberBefore =
                    if ("0123456789\\${thiz.decimalSeparatorSymbol}".contains(text.substring(0, cursorPosition).last())) {
                        NumberFormatter.extractNumbers(text.substring(0, cursorPosition), thiz.decimalSeparatorSymbol).last()
                    } else {
                        ""
                    }
            }
            if (cursorPosition < text.length) {
                firstNumberAfter = NumberFormatter.extractNumbers(
                    text.substring(cursorPosition, text.length), thiz.decimalSeparatorSymbol
                ).first()
            }
            if (firstNumberBefore.contains(thiz.decimalSeparatorSymbol) ||
                firstNumberAfter.contains(thiz.decimalSeparatorSymbol)
            ) return
        }
    }
    if (text.isNotEmpty() &&
        cursorPosition > 0 &&
        value.contains(thiz.decimalSeparatorSymbol) &&
        value != thiz.decimalSeparatorSymbol
    ) {
        if (NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol).isNotEmpty()) {
            val firstNumber = NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol).first()
            val lastNumber = NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol).last()
            if (firstNumber.contains(thiz.decimalSeparatorSymbol) || lastNumber.contains(thiz.decimalSeparatorSymbol)) {
                var firstNumberBefore = text.substring(0, cursorPosition)
                var firstNumberAfter = ""
                if (!firstNumberBefore.last().toString().contains(Regex("""[()*\-/+^!√πe]"""))) {
                    firstNumberBefore = NumberFormatter.extractNumbers(firstNumberBefore, thiz.decimalSeparatorSymbol).last()
                } else firstNumberBefore = "" // no number touches the value
                if (cursorPosition < text.length - 1) {
                    firstNumberAfter = NumberFormatter.extractNumbers(
                        text.substring(cursorPosition, text.length), thiz.decimalSeparatorSymbol
                    ).first()
                }
                var markBracketNumber = value
                val markBracketFirstNumberBefore = if (firstNumberBefore.contains(thiz.decimalSeparatorSymbol)) {
                    firstNumberBefore = "($firstNumberBefore)"
                    2
                } else {
                    0
                }
                if (firstNumberAfter.contains(thiz.decimalSeparatorSymbol)) {
                    markBracketNumber = "($value)"
                }
                val valueEdited = text.substring(
                    0,
                    cursorPosition + markBracketFirstNumberBefore - firstNumberBefore.length
                ) + firstNumberBefore + markBracketNumber + rightValue
                newValueFormatted = NumberFormatter.format(
                    valueEdited,
                    thiz.decimalSeparatorSymbol,
                    thiz.groupingSeparatorSymbol
                )
            }
        }
    }

    thiz.binding.edtInput.setText(newValueFormatted)
    // Formatting can change the length; the difference keeps the cursor after the inserted value.
    val rangeLength = newValueFormatted.length - newValue.length
    thiz.binding.edtInput.setSelection(cursorPosition + value.length + rangeLength)
}
