/*
 * Inserts a key's text into the first view's input at the cursor, then moves the cursor. A lone
 * decimal separator is refused when the number touching the cursor already has one. A longer value
 * containing a separator gets neighbouring decimal numbers bracketed, and the line is reformatted.
 * In every other case the caller's pre-formatted text is written as is.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import pion.tech.calculator.util.calculator.NumberFormatter

fun updateDisplay1SetValue(
    value: String,
    fragment: DoubleCalculatorFragment,
    cursorPosition: Int,
    rightValue: String,
    formattedValue: String,
    newValue: String
) {
    // Starts as the caller's formatted text; only the bracketing branch below replaces it.
    var newValueFormatted = formattedValue
    // For the separator key, find the number ending at the cursor and the number starting at it in
    // the field text.
    if (value == fragment.decimalSeparatorSymbol1) {
        if (fragment.binding.view1.edtInput.text.toString().contains(fragment.decimalSeparatorSymbol1)
            && fragment.binding.view1.edtInput.text.toString().isNotEmpty()
        ) {
            var firstNumberBefore = ""
            var firstNumberAfter = ""
            // The guard keeps last() from running on an empty prefix; a number is taken only when
            // the character before the cursor is a digit or separator.
            if (cursorPosition > 0) {
                firstNumberBefore =
                    "0123456789\\${fragment.decimalSeparatorSymbol1}".contains(
                        fragment.binding.view1.edtInput.text.toString().substring(0, cursorPosition).last()
                    ).let {
                        if (it) {
                            NumberFormatter.extractNumbers(
                                fragment.binding.view1.edtInput.text.toString().substring(0, cursorPosition),
                                fragment.decimalSeparatorSymbol1,
                            ).last()
                        } else {
                            ""
                        }
                    }
            }
            // Text after the cursor is read when any character follows it.
            if (cursorPosition < fragment.binding.view1.edtInput.text.length) {
                firstNumberAfter = NumberFormatter.extractNumbers(
                    fragment.binding.view1.edtInput.text.toString().substring(
                        cursorPosition,
                        fragment.binding.view1.edtInput.text.length
                    ), fragment.decimalSeparatorSymbol1
                ).first()
            }
            // Returning before setText rejects a second separator in one number, so the text and
            // cursor stay unchanged.
            if (firstNumberBefore.contains(fragment.decimalSeparatorSymbol1).or(
                    firstNumberAfter.contains(
                        fragment.decimalSeparatorSymbol1
                    )
                )
            ) return
        }
    }
    // Update value follow setting
    if (fragment.binding.view1.edtInput.text.isNotEmpty() &&
        cursorPosition > 0 &&
        value.contains(fragment.decimalSeparatorSymbol1) &&
        value != fragment.decimalSeparatorSymbol1
    ) {
        if (NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol1).isNotEmpty()) {
            val firstNumber = NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol1).first()
            val lastNumber = NumberFormatter.extractNumbers(value, fragment.decimalSeparatorSymbol1).last()
            if (firstNumber.contains(fragment.decimalSeparatorSymbol1) || lastNumber.contains(
                    fragment.decimalSeparatorSymbol1
                )
            ) {
                var firstNumberBefore = fragment.binding.view1.edtInput.text.toString().substring(0, cursorPosition)
                var firstNumberAfter = ""

                // The number ending at the cursor; after an operator, bracket or constant none, so
                // the whole prefix is kept and nothing is bracketed.
                if (!firstNumberBefore.last().toString().contains(Regex("""[()*\-/+^!√πe]"""))) {
                    firstNumberBefore = NumberFormatter.extractNumbers(
                        firstNumberBefore,
                        fragment.decimalSeparatorSymbol1
                    ).last()
                } else firstNumberBefore = ""

                // The following number is read only when at least two characters follow the
                // cursor; with one, firstNumberAfter stays empty.
                if (cursorPosition < fragment.binding.view1.edtInput.text.length - 1) {
                    firstNumberAfter = NumberFormatter.extractNumbers(
                        fragment.binding.view1.edtInput.text.toString().substring(
                            cursorPosition,
                            fragment.binding.view1.edtInput.text.length
                        ), fragment.decimalSeparatorSymbol1
                    ).first()
                }
                var markBracketNumber = value
                // Wrapping adds two characters, so 2 is added back when working out where the
                // original number began in the prefix.
                val markBracketFirstNumberBefore = if (firstNumberBefore.contains(fragment.decimalSeparatorSymbol1)) {
                    firstNumberBefore = "($firstNumberBefore)"
                    2
                } else {
                    0
                }

                // A decimal number after the cursor causes the inserted value itself to be
                // bracketed instead.
                if (firstNumberAfter.contains(fragment.decimalSeparatorSymbol1)) {
                    markBracketNumber = "($value)"
                }
                // The prefix is cut where the number before begins. With '.' as separator, text
                // '1.5' and cursor 3, '(1.5)' has length 5, so the cut is 3 + 2 - 5 = 0.
                val valueEdited = fragment.binding.view1.edtInput.text.toString().substring(
                    0,
                    cursorPosition.plus(markBracketFirstNumberBefore)
                        .minus(firstNumberBefore.length)
                ) + firstNumberBefore + markBracketNumber + rightValue

                // Reformats the rebuilt text with the first view's separators.
                newValueFormatted = NumberFormatter.format(
                    valueEdited,
                    fragment.decimalSeparatorSymbol1,
                    fragment.groupingSeparatorSymbol1
                )
            }
        }
    }

    fragment.binding.view1.edtInput.setText(newValueFormatted)

    // This counts the characters that formatting or brackets added beyond newValue. For example,
    // typing '4' at cursor 3 gives newValue '1234', formatted as '1,234', so rangeLength is 1 and
    // the cursor goes to 3 + 1 + 1 = 5.
    val rangeLength = newValueFormatted.length - newValue.length
    fragment.binding.view1.edtInput.setSelection(cursorPosition + value.length + rangeLength)
}
