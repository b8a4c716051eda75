/*
 * Inserts a typed or pasted value into the basic calculator's input and puts the cursor after it.
 * A lone decimal separator is refused when the number on either side of the cursor already has
 * one. A pasted value holding a decimal number is bracketed, or the decimal number it touches is,
 * and the rebuilt text is reformatted. Otherwise formattedValue is shown as given.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

import pion.tech.calculator.util.calculator.NumberFormatter

/**
 * Puts the typed value into the input, as the double calculator's updateDisplay1SetValue does for its
 * first panel: a second decimal separator in one number is dropped, and a pasted decimal value next
 * to a decimal number is bracketed.
 */
internal fun updateDisplayValue(
    value: String,
    fragment: BasicCalculatorFragment,
    cursorPosition: Int,
    rightValue: String,
    formattedValue: String,
    newValue: String
) {
    // This stays formattedValue unless the pasted-decimal branch below rebuilds the text.
    var newValueFormatted = formattedValue
    val text = fragment.binding.edtInput.text.toString()
    if (value == fragment.decimalSeparatorSymbol) {
        if (text.contains(fragment.decimalSeparatorSymbol) && text.isNotEmpty()) {
            var firstNumberBefore = ""
            var firstNumberAfter = ""
            // With the cursor at 0 there is nothing before it, so only the number after the cursor
            // is checked.
            if (cursorPosition > 0) {
                firstNumberBefore =
                    if ("0123456789\\${fragment.decimalSeparatorSymbol}".contains(text.substring(0, cursorPosition).last())) {
                        NumberFormatter.extractNumbers(text.substring(0, cursorPosition), fragment.decimalSeparatorSymbol).last()
                    } else {
                        ""
                    }
            }
            if (cursorPosition < text.length) {
                firstNumberAfter = NumberFormatter.extractNumbers(
                    text.substring(cursorPosition, text.length), fragment.decimalSeparatorSymbol
                ).first()
            }
            // Example: input "12.5", cursor at 4, value "." gives the number before as "12.5", so
            // the key press is ignored and the input is left untouched.
            if (firstNumberBefore.contains(fragment.decimalSeparatorSymbol) ||
                firstNumberAfter.contains(fragment.decimalSeparatorSymbol)
            ) return
        }
    }
    if (text.isNotEmpty() &&
        cursorPosition > 0 &&
        value.contains(fragment.decimalSeparatorSymbol) &&
        value != fragment.decimalSeparatorSymbol
    ) {
        if (NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol).isNotEmpty()) {
            val firstNumber = NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol).first()
            val lastNumber = NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol).last()
            if (firstNumber.contains(fragment.decimalSeparatorSymbol) || lastNumber.contains(fragment.decimalSeparatorSymbol)) {
                var firstNumberBefore = text.substring(0, cursorPosition)
                var firstNumberAfter = ""
                // An operator, bracket, root, π or e just before the cursor means no number
                // touches the pasted value.
                if (!firstNumberBefore.last().toString().contains(Regex("""[()*\-/+^!√πe]"""))) {
                    firstNumberBefore = NumberFormatter.extractNumbers(firstNumberBefore, fragment.decimalSeparatorSymbol).last()
                } else firstNumberBefore = "" // no number touches the value
                if (cursorPosition < text.length - 1) {
                    firstNumberAfter = NumberFormatter.extractNumbers(
                        text.substring(cursorPosition, text.length), fragment.decimalSeparatorSymbol
                    ).first()
                }
                var markBracketNumber = value
                // The 2 covers the added brackets, so the cut below ends where the old number
                // started and the bracketed copy replaces it. With 0, the cut ends before the
                // number and appending it unchanged keeps the text as it was.
                val markBracketFirstNumberBefore = if (firstNumberBefore.contains(fragment.decimalSeparatorSymbol)) {
                    firstNumberBefore = "($firstNumberBefore)"
                    2
                } else {
                    0
                }
                if (firstNumberAfter.contains(fragment.decimalSeparatorSymbol)) {
                    markBracketNumber = "($value)"
                }
                // Example: text "1.5", cursor 3, value "2.3", rightValue "": the cut ends at
                // 3+2-5=0, giving "(1.5)2.3".
                val valueEdited = text.substring(
                    0,
                    cursorPosition + markBracketFirstNumberBefore - firstNumberBefore.length
                ) + firstNumberBefore + markBracketNumber + rightValue
                newValueFormatted = NumberFormatter.format(
                    valueEdited,
                    fragment.decimalSeparatorSymbol,
                    fragment.groupingSeparatorSymbol
                )
            }
        }
    }

    fragment.binding.edtInput.setText(newValueFormatted)
    // Formatting can change the length; the difference keeps the cursor after the inserted value.
    val rangeLength = newValueFormatted.length - newValue.length
    // Example: text "123", cursor 3, value "4", newValue "1234", formatted "1,234" gives
    // rangeLength 1, so the selection is 3+1+1=5, just after the 4.
    fragment.binding.edtInput.setSelection(cursorPosition + value.length + rangeLength)
}
