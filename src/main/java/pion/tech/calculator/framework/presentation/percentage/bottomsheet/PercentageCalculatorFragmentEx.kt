/*
 * Turns keypad presses into edits of the expression field of the percentage calculator and keeps a
 * live result preview under it. The buttons wired in initNumPad lead to updateDisplay for plain
 * insertion, to addSymbol for checked operator entry, and to parenthesesButton, backspaceButton,
 * clearButton and equalsButton. Every text change fires the watcher set in initView, which calls
 * updateResultDisplay. That call evaluates the cleaned expression, rounds it with roundResult,
 * stores calculationResult and the shared error flags, and fills txvResult. equalsButton then
 * copies that stored result into the input and sets isEqualLastAction, which updateDisplay and
 * backspaceButton read to decide how the next key behaves.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.calculator.Expression
import pion.tech.calculator.util.calculator.NumberFormatter
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.syntax_error
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Decides whether an operator may go at the cursor, and whether it is appended, replaces a
 * neighbouring operator or is refused with only a vibration. Where no character exists on a side
 * of the cursor, a "0" placeholder is used, so the operator checks below fail for that side.
 */
fun PercentageCalculatorFragment.addSymbol(view: View, currentSymbol: String) {
    // view: the button clicked
    // currentSymbol: the symbol of that button
    val length = binding.edtInput.text.length // the whole length
    if (length > 0) {
        val cursorPosition = binding.edtInput.selectionStart
        // the character following the cursor
        val currentCharAtIndex = if (length - cursorPosition > 0) {
            binding.edtInput.text[cursorPosition].toString()
        } else {
            "0"
        }
        // the character preceding the cursor
        val currentCharPrevIndex = if (cursorPosition > 0) {
            binding.edtInput.text[cursorPosition - 1].toString()
        } else {
            "0"
        }
        // Refused cases: repeating the same operator next to itself, touching a decimal separator,
        // or any operator other than "-" right after "(".
        if (currentSymbol == currentCharPrevIndex || currentSymbol == currentCharAtIndex ||
            currentCharPrevIndex == "" ||
            currentCharPrevIndex == decimalSeparatorSymbol ||
            currentCharAtIndex == decimalSeparatorSymbol ||
            (currentCharPrevIndex == "(" && currentSymbol != "-")
        ) {
            keyVibration(view)
        } else if (currentCharPrevIndex.matches("""[+\-*/^]""".toRegex())) {
            keyVibration(view)
            // leftPart drops that preceding operator, and rightPart is everything from the cursor
            // on.
            val leftPart = binding.edtInput.text.subSequence(0, cursorPosition - 1).toString()
            val rightPart = binding.edtInput.text.subSequence(cursorPosition, length).toString()
            if (currentSymbol == "-") {
                // For example "5+" plus "-" gives "5-", while "5*" plus "-" gives "5*-" so that a
                // negative operand can follow, and the cursor moves one further.
                if ("+-".contains(currentCharPrevIndex)) {
                    // simply put the new symbol in place of the preceding character
                    binding.edtInput.setText("$leftPart$currentSymbol$rightPart")
                    binding.edtInput.setSelection(cursorPosition)
                } else {
                    // Keep both the preceding character and the new symbol
                    val carryOperator = "$currentCharPrevIndex$currentSymbol"
                    binding.edtInput.setText("$leftPart$carryOperator$rightPart")
                    binding.edtInput.setSelection(cursorPosition + 1)
                }
            } else if (cursorPosition > 1 && binding.edtInput.text[cursorPosition - 2] != '(') {
                // Replace the preceding character with the new symbol
                binding.edtInput.setText("$leftPart$currentSymbol$rightPart")
                binding.edtInput.setSelection(cursorPosition)
            } else if (currentSymbol == "+") {
                binding.edtInput.setText("$leftPart$rightPart")
                // leftPart can equal ""
                binding.edtInput.setSelection(cursorPosition - 1)
            }
        } else if (currentCharAtIndex.matches("""[+\-*/^]""".toRegex()) && currentSymbol != "%") {
            keyVibration(view)
            val leftPart = binding.edtInput.text.subSequence(0, cursorPosition).toString()
            val rightPart =
                binding.edtInput.text.subSequence(cursorPosition + 1, length).toString()
            if (cursorPosition > 0 && currentCharPrevIndex != "(") {
                binding.edtInput.setText("$leftPart$currentSymbol$rightPart")
                binding.edtInput.setSelection(cursorPosition + 1)
            } else if (currentSymbol == "+") {
                binding.edtInput.setText("$leftPart$rightPart")
                // leftPart can equal ""
            }
        } else if (cursorPosition <= 0 && (currentCharAtIndex == "0" || currentSymbol != "-")) {
            keyVibration(view)
        } else {
            updateDisplay(view, currentSymbol)
        }
    } else {
        // On an empty field only a leading minus is accepted.
        if (currentSymbol == "-") {
            updateDisplay(view, currentSymbol)
        } else {
            // We want the first character not to be an operator
            // except "-"
            keyVibration(view)
        }
    }
}

/**
 * Deletes one character before the cursor, or a whole function token such as "sin(", then regroups
 * the number and puts the cursor back in the matching spot.
 */
fun PercentageCalculatorFragment.backspaceButton(view: View) {
    keyVibration(view)
    var cursorPosition = binding.edtInput.selectionStart
    val length = binding.edtInput.text.length
    // After "=" the cursor is hidden, so deletion always works from the end of the shown result.
    if (isEqualLastAction) {
        // Once we have pressed the "=" button recently, the cursor must be at the end
        cursorPosition = length
    }
    if (cursorPosition != 0 && length != 0) {
        var cursorPositionNew = 0
        var s = ""
        // Whether the text before the cursor ends with one of the tokens below
        var tokenFound = false
        // replace any matching token with ""
        val list = listOf(
            "cos⁻¹(",
            "sin⁻¹(", "tan⁻¹(",
            "cos(",
            "sin(",
            "tan(",
            "ln(",
            "log(", "exp("
        )
        // The list order matters: the inverse tokens like "cos⁻¹(" are tested before "cos(", so
        // the longer token is removed whole.
        for (token in list) {
            if (binding.edtInput.text.subSequence(0, cursorPosition).toString()
                    .endsWith(token)
            ) {
                s =
                    binding.edtInput.text.subSequence(0, cursorPosition - token.length)
                        .toString() +
                            binding.edtInput.text.subSequence(cursorPosition, length).toString()
                // Holds the extra characters removed beyond the usual one, so the cursor formula
                // below moves back by the full token length.
                cursorPositionNew = token.length - 1
                tokenFound = true
                break
            }
        }

        if (!tokenFound) {
            // Strips grouping separators before the cursor before deleting, so the removed
            // character is always a real digit or symbol and never a separator.
            val inputWithoutSeparator = binding.edtInput.text.subSequence(0, cursorPosition).toString()
                .replace(
                    groupingSeparatorSymbol, ""
                )
            // Counts the separators stripped, so the cursor can be shifted left by that many.
            cursorPositionNew =
                binding.edtInput.text.subSequence(0, cursorPosition).toString().length -
                        inputWithoutSeparator.length
            s = inputWithoutSeparator.subSequence(0, inputWithoutSeparator.length - 1)
                .toString() +
                    binding.edtInput.text.subSequence(cursorPosition, length).toString()
        }

        val sFormat = NumberFormatter.format(s, decimalSeparatorSymbol, groupingSeparatorSymbol)
        // How many separators formatting added back, clamped at zero.
        val cursorPositionSeparatorMore =
            if ((sFormat.length - s.length) < 0) {
                0
            } else {
                sFormat.length - s.length
            }

        binding.edtInput.setText(sFormat)

        // Example: in "1,234" with the cursor at 5, one separator is stripped and s is "123"; if
        // formatting adds none, the cursor becomes 5 - 1 + 0 - 1 = 3, the end of the text.
        var newCursorPosition =
            cursorPosition - 1 + cursorPositionSeparatorMore - cursorPositionNew
        if (newCursorPosition <= 0) newCursorPosition = 0
        binding.edtInput.setSelection(newCursorPosition)
    }
}

/**
 * Empties both the expression and the preview; the watcher then runs updateResultDisplay on the
 * empty text.
 */
fun PercentageCalculatorFragment.clearButton(view: View) {
    keyVibration(view)
    binding.edtInput.setText("")
    binding.txvResult.text = ""
}

/**
 * Commits the preview value into the input field. It reads calculationResult and the error flags
 * that updateResultDisplay left from the most recent text change, and evaluates nothing itself.
 */
fun PercentageCalculatorFragment.equalsButton(view: View) {
    lifecycleScope.launch(Dispatchers.Main) {
        keyVibration(view)
        if (binding.edtInput.text.toString() == "") {
            withContext(Dispatchers.Main) {
                binding.txvResult.text = ""
            }
            return@launch
        }
        // The stored result uses "." as its decimal point, so it is swapped for the locale
        // separator before grouping.
        val calculation = calculationResult.toString()
        var calculationResultFormat = NumberFormatter.format(
            calculation.replace(".", decimalSeparatorSymbol),
            decimalSeparatorSymbol,
            groupingSeparatorSymbol
        )
        // On any error flag the formatted value is shown in the error colour, and the input is
        // kept so that it can still be edited.
        if (division_by_0 || domain_error || syntax_error || is_infinity || require_real_number) {
            withContext(Dispatchers.Main) {
                setErrorColor(true)
                binding.txvResult.text = calculationResultFormat
            }
            return@launch
        }
        // Remove the zeros at the end of the decimal part
        val decimalList = calculation.split('.')
        if (decimalList.size > 1) {
            val decimalPart = decimalList[1].trimEnd('0')
            val integerPart = decimalList[0]
            val resultWithoutZeros =
                if (decimalPart != "") {
                    "${decimalList[0]}.$decimalPart"
                } else {
                    integerPart
                }
            calculationResultFormat = NumberFormatter.format(
                resultWithoutZeros.replace(".", decimalSeparatorSymbol),
                decimalSeparatorSymbol,
                groupingSeparatorSymbol
            )
        }
        withContext(Dispatchers.Main) {
            // Hide the cursor while the result replaces the input
            binding.edtInput.isCursorVisible = false
        }
        withContext(Dispatchers.Main) {
            // This setText fires the watcher too, so the preview is recomputed from the committed
            // value.
            binding.edtInput.setText(calculationResultFormat)
        }
        withContext(Dispatchers.Main) {
            finishEquals(calculationResultFormat)
        }
        // Set last, so the setText above is not treated as a fresh entry; updateDisplay and
        // backspaceButton clear it or act on it.
        isEqualLastAction = true
    }
}

/**
 * Wires every keypad button with setPreventDoubleClick(50). Digits and the decimal separator
 * insert directly, while operators and "%" go through the checks in addSymbol.
 */
fun PercentageCalculatorFragment.initNumPad() {
    binding.apply {
        btn0.setPreventDoubleClick(50) { updateDisplay(btn0, "0") }
        btn1.setPreventDoubleClick(50) { updateDisplay(btn1, "1") }
        btn2.setPreventDoubleClick(50) { updateDisplay(btn2, "2") }
        btn3.setPreventDoubleClick(50) { updateDisplay(btn3, "3") }
        btn4.setPreventDoubleClick(50) { updateDisplay(btn4, "4") }
        btn5.setPreventDoubleClick(50) { updateDisplay(btn5, "5") }
        btn6.setPreventDoubleClick(50) { updateDisplay(btn6, "6") }
        btn7.setPreventDoubleClick(50) { updateDisplay(btn7, "7") }
        btn8.setPreventDoubleClick(50) { updateDisplay(btn8, "8") }
        btn9.setPreventDoubleClick(50) { updateDisplay(btn9, "9") }
        btnClear.setPreventDoubleClick(50) { clearButton(btnClear) }
        btnDelChar.setPreventDoubleClick(50) { backspaceButton(btnDelChar) }
        btnPercent.setPreventDoubleClick(50) { addSymbol(btnPercent, "%") }
        btnDivision.setPreventDoubleClick(50) { addSymbol(btnDivision, "/") }
        btnMultiplication.setPreventDoubleClick(50) { addSymbol(btnMultiplication, "*") }
        btnSubtraction.setPreventDoubleClick(50) { addSymbol(btnSubtraction, "-") }
        btnAddition.setPreventDoubleClick(50) { addSymbol(btnAddition, "+") }
        btnCaret.setPreventDoubleClick(50) { addSymbol(btnCaret, "^") }
        btnParentheses.setPreventDoubleClick(50) { parenthesesButton(btnParentheses) }
        btnDecimalPoint.setPreventDoubleClick(50) {
            updateDisplay(btnDecimalPoint, decimalSeparatorSymbol)
        }
        btnEqual.setPreventDoubleClick(50) { equalsButton(btnEqual) }
    }
}

/**
 * Setting showSoftInputOnFocus to false keeps the field focusable with a visible cursor while
 * input comes only from the keypad.
 */
fun PercentageCalculatorFragment.initView() {
    // prevent soft keyboard from showing
    binding.edtInput.showSoftInputOnFocus = false
    binding.edtInput.addTextChangedListener(object : TextWatcher {
        private var beforeTextLength : Int = 0

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextLength = s?.length ?: 0
        }

        // Runs for each change, including programmatic setText calls from the other functions, so
        // the preview always follows the field.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateResultDisplay()
        }
    })
}

/**
 * Gives a keyboard-tap haptic only when vibration is enabled in PrefUtil and the device runs API
 * 27 (O_MR1) or higher; otherwise it does nothing.
 */
fun PercentageCalculatorFragment.keyVibration(view: View) {
    if (PrefUtil.vibrationMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
}

/**
 * Chooses "(" or ")" by counting the unmatched parentheses before the cursor.
 */
fun PercentageCalculatorFragment.parenthesesButton(view: View) {
    val cursorPosition = binding.edtInput.selectionStart
    val length = binding.edtInput.text.length
    var left = 0
    var right = 0
    val text = binding.edtInput.text.toString()
    for (i in 0 until cursorPosition) {
        if (text[i] == '(') {
            left++
        }
        if (text[i] == ')') {
            right++
        }
    }
    // An operator right after the cursor means the cursor ends an operand, so it is closed with
    // ")".
    if (length > cursorPosition &&
        "+-*/^".contains(binding.edtInput.text.toString()[cursorPosition])
    ) {
        updateDisplay(view, ")")
    } else {
        // Balanced so far: a new group opens.
        if (left == right) {
            updateDisplay(view, "(")
        } else if (binding.edtInput.text.toString()[cursorPosition - 1] == '(' ||
            "+-*/^".contains(binding.edtInput.text.toString()[cursorPosition - 1])
        ) {
            updateDisplay(view, "(")
        } else {
            updateDisplay(view, ")")
        }
    }
}

/**
 * Rounds to PrefUtil.numberPrecision decimal places with HALF_EVEN. For example, with precision 2,
 * 2.345 becomes 2.34.
 */
fun PercentageCalculatorFragment.roundResult(result: BigDecimal): BigDecimal {
    var resultRound = result.setScale(PrefUtil.numberPrecision, RoundingMode.HALF_EVEN)
    if (PrefUtil.numberIntoScientificNotation) {
        // With scientific notation on, magnitudes of at least 9999 or at most 0.1 are rebuilt from
        // a "%.nE" string. For example, with precision 2, 12345 gives "1.23E+04", which is parsed
        // as 1.23E+4.
        if ((resultRound.abs() >= BigDecimal(9999)) || (resultRound.abs() <= BigDecimal(0.1))) {
            resultRound = BigDecimal(String.format(Locale.US, "%.${PrefUtil.numberPrecision}E", result))
        }
    }
    // Removes "." and "-" so that a value made only of zeros, such as "-0.00", can be found by the
    // loop below.
    val resultWithoutExponentBigDecimal = resultRound.toString().replace(".", "")
        .replace("-", "")
    var resultZero = true
    for (i in resultWithoutExponentBigDecimal.indices) {
        if (resultWithoutExponentBigDecimal[i] != '0') {
            resultZero = false
            break
        }
    }
    // Zero values, including forms like "0E-10" whose "E" breaks the digit loop, become plain
    // BigDecimal.ZERO, so no signed or scaled zero is shown.
    resultRound = if (resultZero || resultRound.toString().startsWith("0E")) {
        BigDecimal.ZERO
    } else {
        resultRound
    }
    return resultRound
}

/**
 * errorStatusOld caches the last applied state, so repeated calls with the same status do not
 * reset the colours. It needs an attached context, because context!! throws otherwise.
 */
fun PercentageCalculatorFragment.setErrorColor(errorStatus: Boolean) {
    if (errorStatus == errorStatusOld) return
    if (errorStatus) {
        binding.edtInput.setTextColor(ContextCompat.getColor(context!!, R.color.calculation_error_color))
        binding.txvResult.setTextColor(ContextCompat.getColor(context!!, R.color.calculation_error_color))
    } else {
        binding.edtInput.setTextColor(ContextCompat.getColor(context!!, R.color.text_color))
        binding.txvResult.setTextColor(ContextCompat.getColor(context!!, R.color.text_second_color))
    }
    errorStatusOld = errorStatus
}

/**
 * Inserts value at the cursor, regroups the whole input and keeps the cursor right after the
 * inserted text.
 */
fun PercentageCalculatorFragment.updateDisplay(view: View, value: String) {
    // Right after "=", a digit or separator starts a new expression, while operators and
    // parentheses continue from the result with the cursor at its end.
    if (isEqualLastAction) {
        val list = ("0123456789" +
                decimalSeparatorSymbol).map { it.toString() }
        if (list.contains(value)) {
            binding.edtInput.setText("")
        }
        else {
            val length = binding.edtInput.text.length
            binding.edtInput.setSelection(length)
        }
        isEqualLastAction = false
    }

    // Brings back the cursor that equalsButton hid.
    if (!binding.edtInput.isCursorVisible) {
        binding.edtInput.isCursorVisible = true
    }

    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            keyVibration(view)
        }
        // The text and cursor are read inside the coroutine, so they are the values when it runs,
        // which includes any reset made above.
        val formerInput = binding.edtInput.text.toString()
        val cursorPosition = binding.edtInput.selectionStart
        val leftNumberPadding = formerInput.subSequence(0, cursorPosition).toString()
        val rightNumberPadding = formerInput.subSequence(cursorPosition, formerInput.length).toString()
        val input = leftNumberPadding + value + rightNumberPadding
        var inputFormat = NumberFormatter.format(
            input, decimalSeparatorSymbol, groupingSeparatorSymbol
        )
        withContext(Dispatchers.Main) {
            if (value == decimalSeparatorSymbol && cursorPosition == 0) {
                // Put a zero in front of a leading decimal separator
                inputFormat = "0$inputFormat"
            }
            binding.apply {
                edtInput.setText(inputFormat)
                // Keep the cursor right after the inserted value
                var newCursorPosition = inputFormat.length - rightNumberPadding.length
                if (newCursorPosition <= 0) newCursorPosition = 0
                edtInput.setSelection(newCursorPosition)
            }
        }
    }
}

/**
 * Evaluates the current input and shows it in txvResult. It also leaves calculationResult and the
 * error flags for equalsButton to use.
 */
fun PercentageCalculatorFragment.updateResultDisplay() {
    lifecycleScope.launch(Dispatchers.Main) {
        setErrorColor(false)
        val content = binding.edtInput.text.toString()
        if (content != "") {
            // These flags are top-level and are read right after evaluate, so they are cleared
            // first to stop a previous error from sticking to this input.
            division_by_0 = false
            domain_error = false
            syntax_error = false
            is_infinity = false
            require_real_number = false

            // Turns the displayed text, with its locale separators, into the form the Calculator
            // evaluates.
            val fullContent = Expression().getCleanExpression(
                binding.edtInput.text.toString(), decimalSeparatorSymbol, groupingSeparatorSymbol
            )
            calculationResult =
                Calculator(PrefUtil.numberPrecision).evaluate(fullContent, isDegreeModeActivated)
            // Only a value that passes every error check is rounded and stored in rounded form.
            if (!division_by_0 && !domain_error && !syntax_error && !is_infinity && !require_real_number) {
                calculationResult = roundResult(calculationResult)
                var calculationResultFormat = NumberFormatter.format(
                    calculationResult.toString().replace(".", decimalSeparatorSymbol),
                    decimalSeparatorSymbol,
                    groupingSeparatorSymbol,
                )
                // Round to remove something like 1.00000000000000000
                if (PrefUtil.numberIntoScientificNotation.not() ||
                    ((calculationResult.abs() >= BigDecimal(9999) ||
                            calculationResult.abs() <= BigDecimal(0.1)).not())
                ) {
                    var calculationResultFormatter = calculationResult.toString()

                    val decimalList = calculationResultFormatter.split('.')
                    if (decimalList.size > 1) {
                        calculationResultFormatter = decimalList[1].trimEnd('0')
                        val calculationResultFormatterSmall =
                            decimalList[0]
                        calculationResultFormatter =
                            if (calculationResultFormatter != "") {
                                "${decimalList[0]}.$calculationResultFormatter"
                            } else {
                                calculationResultFormatterSmall
                            }
                        calculationResultFormat = NumberFormatter.format(
                            calculationResultFormatter.replace(".", decimalSeparatorSymbol),
                            decimalSeparatorSymbol,
                            groupingSeparatorSymbol
                        )
                    }
                }
                withContext(Dispatchers.Main) {
                    binding.apply {
                        txvResult.text = calculationResultFormat
                        // When the input ends in something other than a digit, such as "%" or ")",
                        // the value is shown with a leading "= ".
                        if (content != "" && content.last().isDigit().not()) {
                            val calculationResultNew = if (txvResult.text.contains("=")) {
                                calculationResultFormat.replace("=", "")
                            } else {
                                "= $calculationResultFormat"
                            }
                            txvResult.text = calculationResultNew
                        }
                    }
                }
            } else {
                // Any error shows the generic error text in the error colour instead of a number.
                withContext(Dispatchers.Main) {
                    setErrorColor(true)
                    binding.txvResult.text =
                        getString(R.string.txvError)
                }
            }
        } else {
            // input empty
            withContext(Dispatchers.Main) {
                binding.txvResult.text = ""
            }
        }
    }
}
