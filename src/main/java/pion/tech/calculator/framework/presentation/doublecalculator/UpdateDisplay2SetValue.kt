/*
 * Inserts a typed or pasted value into view2's expression field and places the cursor after it. It
 * first blocks a decimal separator that would give the number around the cursor a second one,
 * returning before any change is made. For a pasted value that holds decimals, it wraps a decimal
 * number touching it on the left in parentheses, or wraps the value itself when a decimal number
 * follows the cursor, and reformats the whole text with NumberFormatter. It then writes the text
 * and moves the selection by the length that formatting added.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import pion.tech.calculator.util.calculator.NumberFormatter

/**
 * Inserts value at the cursor of view2's input and writes newValueFormatted into the
 * field. A second decimal separator inside the same number is rejected.
 */
internal fun updateDisplay2SetValue(
    value: String,
    fragment: DoubleCalculatorFragment,
    cursorPosition: Int,
    rightValue: String,
    formattedValue: String,
    newValue: String
) {
    // Stays as the caller's formatted text unless the bracketing branch below rebuilds it.
    var newValueFormatted = formattedValue
    // Reject a second decimal separator inside the number around the cursor
    if (
        (value == fragment.decimalSeparatorSymbol2) &&
        (fragment.binding.view2.edtInput.text.toString()
            .contains(fragment.decimalSeparatorSymbol2)) &&
        (fragment.binding.view2.edtInput.text.toString().isNotEmpty())
    ) {

        // Only a number touching the cursor counts: if the character just before the cursor is not
        // a digit or the separator, the text on the left is ignored.
        val numberBeforeCursor = if (cursorPosition > 0) {
            val numberCharacters = "0123456789\\" + fragment.decimalSeparatorSymbol2

            val textBeforeCursor =
                fragment.binding.view2.edtInput.text.toString()
                    .substring(0, cursorPosition)
            if (numberCharacters.contains(textBeforeCursor.last())) {
                NumberFormatter.extractNumbers(
                    fragment.binding.view2.edtInput.text.toString()
                        .substring(0, cursorPosition), fragment.decimalSeparatorSymbol2
                ).last()
            } else ""
        } else ""
        // With the cursor at the end of the text there is nothing on the right, so the empty
        // string is used.
        val numberAfterCursor = if (cursorPosition < fragment.binding.view2.edtInput.text.length) {
            NumberFormatter.extractNumbers(
                fragment.binding.view2.edtInput.text.toString()
                    .substring(
                        cursorPosition,
                        fragment.binding.view2.edtInput.text.length
                    ),
                fragment.decimalSeparatorSymbol2
            ).first()
        } else ""
        // Returning here leaves both the text and the selection untouched, so the keystroke is
        // dropped.
        if (numberBeforeCursor.contains(fragment.decimalSeparatorSymbol2) || numberAfterCursor.contains(
                fragment.decimalSeparatorSymbol2
            )
        ) return
    }
    // A pasted decimal next to another decimal gets its neighbours wrapped in parentheses
    if (
        (fragment.binding.view2.edtInput.text.isNotEmpty()) &&
        (cursorPosition > 0) &&
        (value.contains(fragment.decimalSeparatorSymbol2)) &&
        (value != fragment.decimalSeparatorSymbol2) &&
        NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol2).isNotEmpty()
    ) {
        val leftValue =
            NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol2).first()
        val rightNumber =
            NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol2).last()
        if (leftValue.contains(fragment.decimalSeparatorSymbol2) ||
            rightNumber.contains(fragment.decimalSeparatorSymbol2)
        ) {
            val textBeforeCursor =
                fragment.binding.view2.edtInput.text.toString()
                    .substring(0, cursorPosition)
            // After an operator or constant no number touches the value: leftDisplay is empty, so
            // the cut below keeps the whole left text and nothing is bracketed.
            var leftDisplay =
                if ("()*-/+^!√πe".contains(textBeforeCursor.last())) "" else NumberFormatter.extractNumbers(
                    textBeforeCursor, fragment.decimalSeparatorSymbol2
                ).last()
            val rightDisplay =
                if (cursorPosition < fragment.binding.view2.edtInput.text.length - 1) {
                    NumberFormatter.extractNumbers(
                        fragment.binding.view2.edtInput.text.toString()
                            .substring(
                                cursorPosition,
                                fragment.binding.view2.edtInput.text.length
                            ),
                        fragment.decimalSeparatorSymbol2
                    ).first()
                } else ""
            var newSelectionValue = value
            var numLeftParentheses = 0
            if (leftDisplay.contains(fragment.decimalSeparatorSymbol2)) {
                leftDisplay = "($leftDisplay)"
                // Offsets the two added parentheses when cutting the text before leftDisplay
                numLeftParentheses += 2
            }
            if (rightDisplay.contains(fragment.decimalSeparatorSymbol2)) {
                newSelectionValue = "($value)"
            }
            // Worked example with separator '.', text 1.5, cursor 3 and pasted value 2.3: if
            // leftDisplay is extracted as 1.5, it becomes (1.5), the cut ends at 3 + 2 - 5 = 0,
            // and the result is (1.5)2.3 followed by rightValue.
            val displayLeft = fragment.binding.view2.edtInput.text.toString()
                .substring(
                    0, cursorPosition + numLeftParentheses - leftDisplay.length
                ) + leftDisplay + newSelectionValue + rightValue
            newValueFormatted = NumberFormatter.format(
                displayLeft, fragment.decimalSeparatorSymbol2, fragment.groupingSeparatorSymbol2
            )
        }
    }
    fragment.binding.view2.edtInput.setText(newValueFormatted)
    // Formatting can add grouping separators or parentheses; that extra length beyond newValue is
    // added to the cursor move, so two extra characters put the cursor value.length + 2 past
    // cursorPosition.
    val diff = newValueFormatted.length - newValue.length
    fragment.binding.view2.edtInput.setSelection(cursorPosition + value.length + diff)
}
