/*
 * Extension functions on BasicCalculatorFragment that run a calculator keypad: each key edits the
 * edtInput text at the cursor, and a text watcher saves undo history and re-evaluates the
 * expression after every change. addSymbol, backspaceButton and updateDisplay splice text around
 * selectionStart, re-run NumberFormatter with the fragment's decimal and grouping separators, and
 * then place the cursor again. State shared between calls lives on the fragment
 * (isEqualLastAction, calculationResult, errorStatusOld, inputHistory) and in the imported
 * calculator error flags. updateResultDisplay clears those flags before each evaluation, and
 * equalsButton reads them afterwards. initView and initNumPad attach the listeners that feed all
 * of this.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.HorizontalScrollView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.bacsiccalculator.bottomsheet.ScientificFragment
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.calculator.Expression
import pion.tech.calculator.util.calculator.NumberFormatter
import pion.tech.calculator.util.calculator.division_by_0
import pion.tech.calculator.util.calculator.domain_error
import pion.tech.calculator.util.calculator.is_infinity
import pion.tech.calculator.util.calculator.require_real_number
import pion.tech.calculator.util.calculator.syntax_error
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView

/**
 * Inserts an operator or "%" only where it fits the characters around the cursor: it rejects some
 * cases, replaces an operator next to the cursor in others, and otherwise passes the symbol to
 * updateDisplay. Every rejection only vibrates and leaves the text unchanged.
 */
fun BasicCalculatorFragment.addSymbol(view: View, currentSymbol: String) {
    val edtInputLength = binding.edtInput.text.length

    if (edtInputLength > 0) {
        val cursorPos: Int = binding.edtInput.selectionStart

        // At either end of the text the neighbour is taken as "0", so the checks below treat the
        // text boundary like a digit.
        val nextChar: String = if ((edtInputLength - cursorPos) > 0) {
            binding.edtInput.text[cursorPos].toString()
        } else {
            "0"
        }

        val previousChar: String = if (cursorPos > 0) {
            binding.edtInput.text[cursorPos - 1].toString()
        } else {
            "0"
        }

        // Rejected cases: the same symbol already sits on either side of the cursor, a decimal
        // separator is adjacent, or the cursor follows "(" and the symbol is not a minus.
        if (currentSymbol == previousChar // + + || + *
            || currentSymbol == nextChar // * left | +
            || previousChar == ""
            || previousChar == decimalSeparatorSymbol
            || nextChar == decimalSeparatorSymbol
            || (previousChar == "(" && currentSymbol != "-") // (+ || (*
        ) {
            keyVibration(view)
        } else {

            // An operator sits just before the cursor, so it is replaced or combined. For example
            // "5+" with "*" gives "5*", "5*" with "-" gives "5*-" with the cursor one further on,
            // and "5+" with "-" gives "5-".
            if (Regex("""[+\-*/^]""").matches(previousChar)) {
                keyVibration(view)
                val leftPart: String = binding.edtInput.text.subSequence(0, cursorPos - 1).toString()
                val rightPart: String = binding.edtInput.text.subSequence(cursorPos, edtInputLength).toString()

                if (currentSymbol == "-") {

                    if ("+-".contains(previousChar)) {
                        binding.edtInput.setText(leftPart + currentSymbol + rightPart)
                        binding.edtInput.setSelection(cursorPos)
                    } else {
                        binding.edtInput.setText(leftPart + previousChar + currentSymbol + rightPart)
                        binding.edtInput.setSelection(cursorPos + 1)
                    }

                } else if (cursorPos <= 1 || binding.edtInput.text[cursorPos - 2] == '(') { // (+ || (-
                    if (currentSymbol == "+") { // + means remove
                        binding.edtInput.setText(leftPart + rightPart)
                        binding.edtInput.setSelection(cursorPos - 1)
                    }
                } else {
                    binding.edtInput.setText(leftPart + currentSymbol + rightPart)
                    binding.edtInput.setSelection(cursorPos)
                }
            } else if (Regex("""[+\-*/^]""").matches(nextChar) && currentSymbol != "%") {
                keyVibration(view)
                val leftPart: String = binding.edtInput.text.subSequence(0, cursorPos).toString()
                val rightPart: String = binding.edtInput.text.subSequence(cursorPos + 1, edtInputLength).toString()

                if (cursorPos <= 0 || previousChar == "(") { // (+ || (*
                    if (currentSymbol == "+") { // + means remove
                        binding.edtInput.setText(leftPart + rightPart)
                    }
                } else {
                    binding.edtInput.setText(leftPart + currentSymbol + rightPart)
                    binding.edtInput.setSelection(cursorPos + 1)
                }

            } else {
                // With no operator on either side, a symbol at position 0 is inserted only if it
                // is "-" and the first character is not "0". Anywhere else the symbol goes
                // straight to updateDisplay.
                if (cursorPos <= 0) {
                    if (nextChar != "0" && currentSymbol == "-") {
                        updateDisplay(view, currentSymbol)
                    } else {
                        keyVibration(view)
                    }
                } else {
                    updateDisplay(view, currentSymbol)
                }
            }
        }

    } else {
        // Empty input accepts only a leading minus.
        if (currentSymbol == "-") {
            updateDisplay(view, currentSymbol)
        } else {
            keyVibration(view)
        }
    }
}

/**
 * Sends both the system back action and btnBack to onBackPressed. Because the callback is
 * registered with the fragment as its lifecycle owner, it is removed when the fragment is
 * destroyed.
 */
fun BasicCalculatorFragment.backEvent() {
    this.activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Deletes one character, or a whole function token, before the cursor. It then reformats the text
 * and moves the cursor to make up for grouping separators that were removed or added.
 */
fun BasicCalculatorFragment.backspaceButton(view: View) {
    keyVibration(view)

    val cursorPos: Int = binding.edtInput.selectionStart
    val edtInputLength = binding.edtInput.text.length
    // Right after "=", deletion works from the end of the text wherever the cursor is.
    var newCursorPos: Int = if (isEqualLastAction) {
        edtInputLength
    } else {
        cursorPos
    }
    var outputString = ""

    if (newCursorPos == 0 || edtInputLength == 0) {
        return // Cursor is at start
    }

    var wasInFunction = false
    var removedCharsLength = 0
    // If the text before the cursor ends with one of these tokens, the whole token goes.
    // removedCharsLength is the token length minus one because the cursor step below already
    // subtracts one. For example "2+sin(" with the cursor at 6 becomes "2+" with the cursor at
    // 6-1-3 = 2.
    val symbolList = listOf("cos⁻¹(", "sin⁻¹(", "tan⁻¹(", "cos(", "sin(", "tan(", "ln(", "log(", "exp(")

    for (s in symbolList) {
        if (binding.edtInput.text.subSequence(0, newCursorPos).toString().endsWith(s)) {
            wasInFunction = true
            outputString = binding.edtInput.text.subSequence(0, newCursorPos - s.length).toString() +
                    binding.edtInput.text.subSequence(newCursorPos, edtInputLength)
            removedCharsLength = s.length - 1
            break
        }
    }

    // For a plain character, grouping separators before the cursor are stripped first, and the
    // last remaining character is dropped. For example, with "," as the separator, "1,234" with
    // the cursor at 5 becomes "123", one separator is counted as removed, and the cursor goes to
    // 5-1+0-1 = 3.
    if (!wasInFunction) {
        val textBeforeCursor = binding.edtInput.text.subSequence(0, newCursorPos).toString()
        val textWithoutGrouping = textBeforeCursor.replace(groupingSeparatorSymbol, "")
        removedCharsLength = textBeforeCursor.length - textWithoutGrouping.length
        outputString =
            textWithoutGrouping.subSequence(0, textWithoutGrouping.length - 1).toString() + binding.edtInput.text.subSequence(newCursorPos, edtInputLength)
    }

    // Reformatting can insert grouping separators again. Their count moves the cursor right,
    // clamped at zero so a shorter result never moves it left.
    var formattedOutputString = NumberFormatter.format(outputString,
                                                       decimalSeparatorSymbol,
                                                       groupingSeparatorSymbol)

    var addedCharsLength = formattedOutputString.length - outputString.length
    if (addedCharsLength < 0) addedCharsLength = 0
    binding.edtInput.setText(formattedOutputString)
    newCursorPos = newCursorPos - 1 + addedCharsLength - removedCharsLength
    binding.edtInput.setSelection(if (newCursorPos > 0) newCursorPos else 0)
}

/**
 * Empties both the expression and the live result. The text watcher still records the old text for
 * undo.
 */
fun BasicCalculatorFragment.clearButton(view: View) {
    keyVibration(view)
    binding.edtInput.setText("")
    binding.txvResult.text = ""
}

/**
 * Shows the result already computed by updateResultDisplay in calculationResult rather than
 * evaluating again. Empty input only clears the result area.
 */
fun BasicCalculatorFragment.equalsButton(view: View) {
    lifecycleScope.launch(Dispatchers.Main) {
        keyVibration(view)

        if (binding.edtInput.text.toString() == "") {
            withContext(Dispatchers.Main) {
                clearEqualsResult()
            }
            return@launch
        }
        // BigDecimal.toString always uses "." as its decimal point, so it is swapped for the
        // locale separator before formatting.
        val numberString = calculationResult.toString()
        var finalResultString = NumberFormatter.format(numberString.replace(".", decimalSeparatorSymbol),
                                                       decimalSeparatorSymbol,
                                                       groupingSeparatorSymbol)
        // On any calculator error the formatted value is shown through showEqualsResult, and
        // isEqualLastAction stays unchanged.
        if (division_by_0 || domain_error || syntax_error || is_infinity || require_real_number) {
            withContext(Dispatchers.Main) {
                showEqualsResult(finalResultString)
            }
            return@launch
        }

        // Trailing fractional zeros are trimmed. "12.500" becomes "12.5", and "3.000" leaves an
        // empty right part, so it becomes "3".
        val splitLst = numberString.split('.')
        if (splitLst.size > 1) {
            val endRight = splitLst[1].trimEnd { it == '0' }
            var endLeft = splitLst[0]

            if (endRight != "") {
                endLeft = "${splitLst[0]}.$endRight"
            }

            finalResultString = NumberFormatter.format(endLeft.replace(".", decimalSeparatorSymbol),
                                                       decimalSeparatorSymbol,
                                                       groupingSeparatorSymbol)
        }

        withContext(Dispatchers.Main) {
            hideEqualsCursor()
        }

        withContext(Dispatchers.Main) {
            setEqualsResultText(finalResultString)
        }

        withContext(Dispatchers.Main) {
            resetEqualsInput()
        }

        // Set last, so the next digit key starts a new expression and the next backspace works
        // from the end (see updateDisplay and backspaceButton).
        isEqualLastAction = true
    }
}

/**
 * Digits, "00" and the decimal separator go straight to updateDisplay. Operators and "%" go
 * through addSymbol's checks, the parentheses key goes to parenthesesButton, which chooses "(" or
 * ")", and undo goes to initNumPadUndo.
 */
fun BasicCalculatorFragment.initNumPad() {
    binding.btn00.setPreventDoubleClick(50) { updateDisplay(binding.btn00, "00") }
    binding.btn0.setPreventDoubleClick(50) { updateDisplay(binding.btn0, "0") }
    binding.btn1.setPreventDoubleClick(50) { updateDisplay(binding.btn1, "1") }
    binding.btn2.setPreventDoubleClick(50) { updateDisplay(binding.btn2, "2") }
    binding.btn3.setPreventDoubleClick(50) { updateDisplay(binding.btn3, "3") }
    binding.btn4.setPreventDoubleClick(50) { updateDisplay(binding.btn4, "4") }
    binding.btn5.setPreventDoubleClick(50) { updateDisplay(binding.btn5, "5") }
    binding.btn6.setPreventDoubleClick(50) { updateDisplay(binding.btn6, "6") }
    binding.btn7.setPreventDoubleClick(50) { updateDisplay(binding.btn7, "7") }
    binding.btn8.setPreventDoubleClick(50) { updateDisplay(binding.btn8, "8") }
    binding.btn9.setPreventDoubleClick(50) { updateDisplay(binding.btn9, "9") }

    binding.btnClear.setPreventDoubleClick(50) {
        clearButton(binding.btnClear)
    }

    binding.btnDelChar.setPreventDoubleClick(50) {
        backspaceButton(binding.btnDelChar)
    }

    binding.btnPercent.setPreventDoubleClick(50) {
        addSymbol(binding.btnPercent, "%")
    }

    binding.btnDivision.setPreventDoubleClick(50) {
        addSymbol(binding.btnDivision, "/")
    }

    binding.btnMultiplication.setPreventDoubleClick(50) {
        addSymbol(binding.btnMultiplication, "*")
    }
    binding.btnSubtraction.setPreventDoubleClick(50) {
        addSymbol(binding.btnSubtraction, "-")
    }
    binding.btnAddition.setPreventDoubleClick(50) {
        addSymbol(binding.btnAddition, "+")
    }

    binding.btnCaret.setPreventDoubleClick(50) {
        addSymbol(binding.btnCaret, "^")
    }

    binding.btnParentheses.setPreventDoubleClick(50) {
        parenthesesButton(binding.btnParentheses)
    }
    binding.btnDecimalPoint.setPreventDoubleClick(50) {
        updateDisplay(binding.btnDecimalPoint, decimalSeparatorSymbol)
    }
    binding.btnEqual.setPreventDoubleClick(50) {
        equalsButton(binding.btnEqual)
    }

    binding.btnUndo.setPreventDoubleClick(50) {
        initNumPadUndo()
    }
}

/**
 * The soft keyboard is suppressed, so the keypad functions here are the only editors of the text.
 */
fun BasicCalculatorFragment.initView() {
    binding.edtInput.showSoftInputOnFocus = false

    binding.edtInput.addTextChangedListener(object : TextWatcher {
        // Filled in beforeTextChanged so that onTextChanged can compare the new text against it.
        private var beforeTextLength = 0
        private var beforeText = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextLength = s?.length ?: 0
            beforeText = s?.toString() ?: ""
        }

        // Runs after every change, including setText calls from the keypad functions. Each real
        // change therefore adds one undo entry and triggers a fresh live evaluation.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.toString() != beforeText) { // the undo history (initNumPadUndo)
                inputHistory.add(beforeText)
                // Keeps at most 50 undo states by dropping the oldest.
                if (inputHistory.size > 50) inputHistory.removeAt(0)
            }
            updateResultDisplay()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}

/**
 * Vibrates only when the vibration preference is on and the device runs API 27 or later.
 */
fun BasicCalculatorFragment.keyVibration(view: View) {
    if (PrefUtil.vibrationMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
    }
}

/**
 * popBackStack is passed as the trailing lambda to show3LoadedInter. The key strings, flags and
 * the fragment id are passed through unchanged.
 */
fun BasicCalculatorFragment.onBackPressed() {
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500,
        R.id.basicCalculatorFragment,
        false
    ) {
        findNavController().popBackStack()
    }
}

/**
 * Chooses "(" or ")" from the parentheses balance before the cursor and the characters next to it.
 */
fun BasicCalculatorFragment.parenthesesButton(view: View) {
    var cursorPos = binding.edtInput.selectionStart
    val edtInputLength = binding.edtInput.text.length
    val stringText = binding.edtInput.text.toString()
    var numberParenthesesLeft = 0
    var numberParenthesesRight = 0

    // Only characters before the cursor are counted. At position 0 both counts are zero, so the
    // balanced branch returns before cursorPos is decremented, and the index never goes below
    // zero.
    for (i in 0 until cursorPos) {
        if (stringText[i] == '(') {
            numberParenthesesLeft++
        }
        if (stringText[i] == ')') {
            numberParenthesesRight++
        }
    }

    // If the cursor is at the end or before a non-operator: with balanced parentheses "(" is
    // opened. When unbalanced, "(" is also opened after "(" or an operator, as in "(2+" becoming
    // "(2+(". Otherwise ")" closes, as in "(2+3" becoming "(2+3)". If an operator follows the
    // cursor, ")" is always inserted.
    if (edtInputLength <= cursorPos || !"+-*/^".contains(binding.edtInput.text.toString()[cursorPos])) {
        if (numberParenthesesLeft == numberParenthesesRight) {
            updateDisplay(view, "(")
            return
        }
        cursorPos--
        if (binding.edtInput.text.toString()[cursorPos] == '('
            || "+-*/^".contains(binding.edtInput.text.toString()[cursorPos])
        ) {
            updateDisplay(view, "(")
            return
        }
    }

    updateDisplay(view, ")")
}

/**
 * Rounds to PrefUtil.numberPrecision decimal places with HALF_EVEN. With precision 3, 2.34567
 * becomes 2.346.
 */
fun BasicCalculatorFragment.roundResult(result: BigDecimal): BigDecimal {
    var finalResult = result.setScale(PrefUtil.numberPrecision, RoundingMode.HALF_EVEN)
    // If scientific notation is on and the rounded value is at least 9999 or at most 0.1 in
    // absolute value, the unrounded input is printed as %E and parsed back. With precision 2,
    // 12345 becomes "1.23E+04", which gives BigDecimal 1.23E+4.
    if (PrefUtil.numberIntoScientificNotation && (finalResult.abs() >= BigDecimal(9999) || finalResult.abs() <= BigDecimal(0.1))) {
        val scientificText = String.format(Locale.US, "%.${PrefUtil.numberPrecision}E", result)
        finalResult = BigDecimal(scientificText)
    }

    // Any value whose digits are all zeros, such as "-0.000", collapses to BigDecimal.ZERO.
    val finalResultString = finalResult.toString().replace(".", "").replace("-", "")
    var onlyZero = true
    for (i in finalResultString.indices) {
        if (finalResultString[i] != '0') {
            onlyZero = false
            break
        }
    }

    // Catches zero with a large scale, whose toString is exponent form such as "0E-10". The digit
    // loop cannot catch this because the "E" is not a zero.
    return if (onlyZero || finalResult.toString().startsWith("0E")) {
        BigDecimal.ZERO
    } else {
        finalResult
    }
}

/**
 * Opens the scientific bottom sheet. Its key presses go to scientificSymbolClick and its close
 * goes to bottomSheetEmptyAction. Nothing happens if the fragment has no activity.
 */
fun BasicCalculatorFragment.scientificEvent() {
    binding.btnScientific.setPreventDoubleClickScaleView {
        this.activity?.let { activity ->
            ScientificFragment(onClose = {
                bottomSheetEmptyAction()
            }, onClick = {
                scientificSymbolClick(this, it)
            }).show(activity.supportFragmentManager, "bottomSheetAntiSpamFlashSetupDialog")
        }
    }
}

/**
 * errorStatusOld caches the last applied state, so the colours are only set again when the error
 * status actually changes.
 */
fun BasicCalculatorFragment.setErrorColor(errorStatus: Boolean) {
    if (errorStatus != errorStatusOld) {
        if (errorStatus) {
            binding.edtInput.setTextColor(ContextCompat.getColor(context!!, R.color.calculation_error_color))
            binding.txvResult.setTextColor(ContextCompat.getColor(context!!, R.color.calculation_error_color))
        } else {
            binding.edtInput.setTextColor(ContextCompat.getColor(context!!, R.color.text_color))
            binding.txvResult.setTextColor(ContextCompat.getColor(context!!, R.color.text_second_color))
        }
        errorStatusOld = errorStatus
    }
}

/**
 * Passes three placement keys, MainActivity.timeDelayNative and the fragment's two ad layouts to
 * show3CollapsibleUsePriorityScript.
 */
fun BasicCalculatorFragment.showBanner() {
    show3CollapsibleUsePriorityScript(
        "Function",
        "AM_Function_collapsible1",
        "AM_Function_collapsible2",
        "AM_Function_collapsible3",
        MainActivity.timeDelayNative,
        layoutToAttachAds = binding.viewGroupAds,
        layoutContainAds = binding.layoutAds
    )
}

/**
 * Inserts value at the cursor and reformats the whole expression. Right after "=", a digit or
 * decimal separator starts a new expression. Any other value, "00" included, is appended to the
 * shown result, with the cursor moved to the end and the scroll view moved right.
 */
fun BasicCalculatorFragment.updateDisplay(view: View, value: String) {
    if (isEqualLastAction) {
        val symbolList = ("0123456789$decimalSeparatorSymbol").toCharArray().map { it.toString() }
        if (symbolList.contains(value)) {
            binding.edtInput.setText("")
        }
        else {
            binding.edtInput.setSelection(binding.edtInput.text.length)
            binding.inputHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        }
        isEqualLastAction = false
    }

    if (!binding.edtInput.isCursorVisible) {
        binding.edtInput.isCursorVisible = true
    }

    // Launched on Main, so reading the text and selection here happens on the UI thread.
    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            keyVibrationAction(this@updateDisplay, view)
        }

        val orgStringF = binding.edtInput.text.toString()
        val cursorPos = binding.edtInput.selectionStart

        val leftString: String = orgStringF.subSequence(0, cursorPos).toString()
        val rightString: String = orgStringF.subSequence(cursorPos, orgStringF.length).toString()

        val symbolString = leftString + value + rightString

        val finalStringF = NumberFormatter.format(symbolString, decimalSeparatorSymbol, groupingSeparatorSymbol)

        withContext(Dispatchers.Main) {
            // updateDisplayValue receives the old cursor position, the text to the right of it,
            // and both the formatted and unformatted strings.
            updateDisplayValue(value, this@updateDisplay, cursorPos, rightString, finalStringF, symbolString)
        }
    }
}

/**
 * Evaluates the current text for the live result line. The error colour is reset first, and the
 * five calculator flags are cleared before evaluate because they are read afterwards to decide
 * between a result and the overflow view.
 */
fun BasicCalculatorFragment.updateResultDisplay() {
    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) { setErrorColor(false) } // views only on the main thread
        val edtInputString = binding.edtInput.text.toString()

        if(edtInputString != "") {
            division_by_0 = false
            domain_error = false
            syntax_error = false
            is_infinity = false
            require_real_number = false

            val expressionE = Expression()
            val inputStringCleared: String = expressionE.getCleanExpression(binding.edtInput.text.toString(),
                                                                            decimalSeparatorSymbol,
                                                                            groupingSeparatorSymbol)

            // Evaluated with the precision setting and the current degree/radian mode.
            calculationResult = Calculator(PrefUtil.numberPrecision).evaluate(inputStringCleared, isDegreeModeActivated)

            if (!division_by_0 && !domain_error && !syntax_error && !is_infinity && !require_real_number) {
                calculationResult = roundResult(calculationResult)
                val numberString = calculationResult.toString()
                var resultString = NumberFormatter.format(numberString.replace(".", decimalSeparatorSymbol),
                                                          decimalSeparatorSymbol,
                                                          groupingSeparatorSymbol)

                // && binds tighter than ||, so zeros are trimmed when scientific notation is off,
                // or when the value lies strictly between 0.1 and 9999. The same trimming as in
                // equalsButton applies.
                if (!PrefUtil.numberIntoScientificNotation || calculationResult.abs() < BigDecimal(9999) && calculationResult.abs() > BigDecimal(0.1)) { // display all number
                    val splitLst = numberString.split('.')
                    if (splitLst.size > 1) {
                        val endRight = splitLst[1].trimEnd { it == '0' }
                        var endLeft = splitLst[0]

                        if (endRight != "") {
                            endLeft = "${splitLst[0]}.$endRight"
                        }
                        resultString = NumberFormatter.format(endLeft.replace(".",
                                                                              decimalSeparatorSymbol),
                                                              decimalSeparatorSymbol,
                                                              groupingSeparatorSymbol)
                    }
                }

                withContext(Dispatchers.Main) {
                    showLiveResult(resultString, edtInputString, this@updateResultDisplay)
                }
            } else {
                withContext(Dispatchers.Main) {
                    showLiveResultOverflow(this@updateResultDisplay)
                }
            }
        } else {
            // Empty input clears the live result instead of evaluating.
            withContext(Dispatchers.Main) {
                clearLiveResult(this@updateResultDisplay)
            }
        }
    }
}
