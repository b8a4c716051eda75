package pion.tech.calculator.framework.presentation.doublecalculator

import kotlin.jvm.internal.Ref

import pion.tech.calculator.util.calculator.NumberFormatter

fun updateDisplay1Step2(
    value: String,
    thiz: DoubleCalculatorFragment,
    cursorPosition: Int,
    rightValue: String,
    newValueFormatted: Ref.ObjectRef<String>,
    newValue: String
) {
    // A separator typed into a number that already holds one is dropped; the early return leaves
    // text and cursor untouched.
    if (value == thiz.decimalSeparatorSymbol1) {
        if (thiz.binding.view1.edtInput.text.toString().contains(thiz.decimalSeparatorSymbol1)
            && thiz.binding.view1.edtInput.text.toString().isNotEmpty()
        ) {
            var firstNumberBefore = ""
            var firstNumberAfter = ""
            // At position zero there is no character before the cursor, and last() on an empty
            // prefix would throw.
            if (cursorPosition > 0) {
                firstNumberBefore =
                    "0123456789\\${thiz.decimalSeparatorSymbol1}".contains(
                        thiz.binding.view1.edtInput.text.toString().substring(0, cursorPosition).last()
                    ).let {
                        if (it) {
                            NumberFormatter.extractNumbers(
                                thiz.binding.view1.edtInput.text.toString().substring(0, cursorPosition),
                                thiz.decimalSeparatorSymbol1,
                            ).last()
                        } else {
                            ""
                        }
                    }
            }
            // Text after the cursor is read when any character follows it.
            if (cursorPosition < thiz.binding.view1.edtInput.text.length) {
                firstNumberAfter = NumberFormatter.extractNumbers(
                    thiz.binding.view1.edtInput.text.toString().substring(
                        cursorPosition,
                        thiz.binding.view1.edtInput.text.length
                    ), thiz.decimalSeparatorSymbol1
                ).first()
            }
            if (firstNumberBefore.contains(thiz.decimalSeparatorSymbol1).or(
                    firstNumberAfter.contains(
                        thiz.decimalSeparatorSymbol1
                    )
                )
            ) return
        }
    }
    // Update value follow setting
    if (thiz.binding.view1.edtInput.text.isNotEmpty() &&
        cursorPosition > 0 &&
        value.contains(thiz.decimalSeparatorSymbol1) &&
        value != thiz.decimalSeparatorSymbol1
    ) {
        if (NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol1).isNotEmpty()) {
            val firstNumber = NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol1).first()
            val lastNumber = NumberFormatter.extractNumbers(value, thiz.decimalSeparatorSymbol1).last()
            if (firstNumber.contains(thiz.decimalSeparatorSymbol1) || lastNumber.contains(
                    thiz.decimalSeparatorSymbol1
                )
            ) {
                var firstNumberBefore = thiz.binding.view1.edtInput.text.toString().substring(0, cursorPosition)
                var firstNumberAfter = ""

                // The number ending at the cursor; after an operator, bracket or constant none, so
                // the whole prefix is kept and nothing is bracketed.
                if (!firstNumberBefore.last().toString().contains(Regex("""[()*\-/+^!√πe]"""))) {
                    firstNumberBefore = NumberFormatter.extractNumbers(
                        firstNumberBefore,
                        thiz.decimalSeparatorSymbol1
                    ).last()
                } else firstNumberBefore = ""

                if (cursorPosition < thiz.binding.view1.edtInput.text.length - 1) {
                    firstNumberAfter = NumberFormatter.extractNumbers(
                        thiz.binding.view1.edtInput.text.toString().substring(
                            cursorPosition,
                            thiz.binding.view1.edtInput.text.length
                        ), thiz.decimalSeparatorSymbol1
                    ).first()
                }
                var markBracketNumber = value
                // Wrapping adds two characters, so the cut below still drops exactly the original
                // number. E.g. "1.5", cursor 3: "(1.5)" has length 5, cut at 3+2-5=0.
                val markBracketFirstNumberBefore = if (firstNumberBefore.contains(thiz.decimalSeparatorSymbol1)) {
                    firstNumberBefore = "($firstNumberBefore)"
                    2
                } else {
                    0
                }

                // The inserted value is bracketed when a decimal number follows the cursor.
                if (firstNumberAfter.contains(thiz.decimalSeparatorSymbol1)) {
                    markBracketNumber = "($value)"
                }
                val valueEdited = thiz.binding.view1.edtInput.text.toString().substring(
                    0,
                    cursorPosition.plus(markBracketFirstNumberBefore)
                        .minus(firstNumberBefore.length)
                ) + firstNumberBefore + markBracketNumber + rightValue

                newValueFormatted.element = NumberFormatter.format(
                    valueEdited,
                    thiz.decimalSeparatorSymbol1,
                    thiz.groupingSeparatorSymbol1
                )
            }
        }
    }

    // Without the bracketing branch, the formatted text passed in is used as is.
    thiz.binding.view1.edtInput.setText(newValueFormatted.element)

    // Formatting can change the length; adding the difference keeps the cursor after the inserted
    // value. E.g. "1234" shown as "1,234" gives 1.
    val rangeLength = newValueFormatted.element.length - newValue.length
    thiz.binding.view1.edtInput.setSelection(cursorPosition + value.length + rangeLength)
}
