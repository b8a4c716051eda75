/*
 * Implements the two-panel calculator screen as extension functions on DoubleCalculatorFragment.
 * Each panel, view1 or view2, has its own expression field, separators, degree mode, stored result
 * and post-equals flag. Keypad listeners are crossed: initCalculator1 binds view1's keys to the
 * functions that edit view2's field, and initCalculator2 binds view2's keys to the ones that edit
 * view1. Every change to a field fires its TextWatcher, which re-evaluates on the main thread and
 * keeps the value in calculationResult1 or calculationResult2 for the equals button to reuse. Both
 * panels share the calculator error flags, which each evaluation clears and then reads.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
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
 * When the evaluator set only the infinity flag, shows a negative-infinity label if
 * calculationResult2 is below zero and the too-large message otherwise. Any other flag combination
 * clears view2's result text. Both branches switch to the main thread, so this can be called from
 * another dispatcher.
 */
private suspend fun DoubleCalculatorFragment.showResultOrLimit() {
    if (is_infinity && !division_by_0 && !domain_error && !require_real_number) withContext(Dispatchers.Main) {
        if (calculationResult2 < BigDecimal.ZERO) {
            binding.view2.txvResult.text =
                "-" + getString(R.string.infinity)
        } else {
            binding.view2.txvResult.text =
                getString(R.string.value_too_large)
        }
    } else {
        // Clear the result on the main thread
        withContext(Dispatchers.Main) {
            binding.view2.txvResult.text = ""
        }
    }
}

/**
 * Writes to the view without switching threads, so the caller must already be on the main thread.
 */
private suspend fun DoubleCalculatorFragment.clearResult2() {
    binding.view2.txvResult.text = ""
}


/**
 * Asks the shared collapsible-banner helper to fill binding.layoutAds inside binding.viewGroupAds.
 * It passes a config name, three space names and MainActivity.timeDelayNative as the time-out.
 */
fun DoubleCalculatorFragment.showBanner() {
    show3CollapsibleUsePriorityScript(
        spaceNameConfig = "Function",
        spaceName1 = "AM_Function_collapsible1",
        spaceName2 = "AM_Function_collapsible2",
        spaceName3 = "AM_Function_collapsible3",
        timeOut = MainActivity.timeDelayNative,
        layoutToAttachAds = binding.viewGroupAds,
        layoutContainAds = binding.layoutAds
    )
}

/**
 * Each panel's calculator button flips its own flag but pushes the new value into the opposite
 * panel's binding variable. For example, pressing view1's button sets view2.isShowCalculator.
 */
fun DoubleCalculatorFragment.initView() {
    binding.view1.btnCalculator.setPreventDoubleClickScaleView {
        isShowCalculator1 = !isShowCalculator1
        binding.view2.isShowCalculator = isShowCalculator1
    }

    binding.view2.btnCalculator.setPreventDoubleClickScaleView {
        isShowCalculator2 = !isShowCalculator2
        binding.view1.isShowCalculator = isShowCalculator2
    }

    // Turning off the soft keyboard leaves the on-screen keypad as the only way to type, while the
    // field can still take focus and show its cursor.
    binding.view1.edtInput.showSoftInputOnFocus = false
    binding.view2.edtInput.showSoftInputOnFocus = false
}

/**
 * Sends both the system back gesture and the toolbar back button through onBackPressed. The
 * dispatcher callback is tied to this fragment as lifecycle owner and is registered enabled.
 */
fun DoubleCalculatorFragment.backEvent() {
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Passes the interstitial names and R.id.doubleCalculatorFragment to show3LoadedInter. The
 * back-stack pop only happens inside the lambda that helper receives, so leaving the screen
 * depends on the helper invoking it.
 */
fun DoubleCalculatorFragment.onBackPressed() {
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500,
        R.id.doubleCalculatorFragment,
        false
    ) {
        findNavController().popBackStack()
    }
}

/**
 * Inserts value at view1's cursor, reformats the whole expression with NumberFormatter and places
 * the cursor right after the inserted text. The post-equals check runs synchronously before the
 * coroutine is launched, so the coroutine always reads the field after any clearing.
 */
fun DoubleCalculatorFragment.updateDisplay1(view: View, value: String) {
    val edtInput = binding.view1.edtInput

    // Right after equals, a digit or decimal separator starts a new expression by emptying the
    // field. Any other key moves the cursor to the end so it continues from the shown result; for
    // example, result 12 followed by "+" gives "12+".
    if (isEqualLastAction1) {
        // Sau khi bấm "=", nhập số mới sẽ xóa kết quả cũ
        if (("0123456789" + decimalSeparatorSymbol1).toCharArray().map { it.toString() }
                .contains(value)) edtInput.setText("")
        else edtInput.setSelection(edtInput.text.length)
        isEqualLastAction1 = false
    }

    if (!edtInput.isCursorVisible) edtInput.isCursorVisible = true

    // The coroutine already runs on Main, so the nested withContext(Dispatchers.Main) blocks do
    // not change threads. Everything, including formatting, runs on the UI thread.
    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            keyVibration(view)
        }

        val expression = binding.view1.edtInput.text.toString()
        val cursorPos = binding.view1.edtInput.selectionStart

        // Chèn chuỗi `value` vào vị trí con trỏ
        val leftString: String = expression.subSequence(0, cursorPos).toString()
        val rightString: String = expression.subSequence(cursorPos, expression.length).toString()
        val newExpression = leftString + value + rightString
        // The formatter gets the full string with this panel's separators, so its output length
        // can differ from newExpression anywhere, not only at the insert point.
        val newFormattedExpression = NumberFormatter.format(
            newExpression,
            decimalSeparatorSymbol1,
            groupingSeparatorSymbol1
        )

        withContext(Dispatchers.Main) {
            binding.view1.edtInput.setText(newFormattedExpression)
            // When the insert was at the end, the cursor just goes to the new end of the formatted
            // text.
            if (rightString.isEmpty()) {
                binding.view1.edtInput.setSelection(newFormattedExpression.length)
            } else {
                // Growth from formatting moves the cursor further, and shrinkage is clamped to
                // zero. For example, with cursor 2, a one-character value and raw length 4
                // formatted to length 5, the cursor goes to 2 + 1 + 1 = 4.
                var formattingOffset = newFormattedExpression.length - newExpression.length
                if (formattingOffset < 0) formattingOffset = 0
                binding.view1.edtInput.setSelection(cursorPos + value.length + formattingOffset)
            }
        }
    }
}

/**
 * Same steps as updateDisplay1, but on view2's field, post-equals flag and separators.
 */
fun DoubleCalculatorFragment.updateDisplay2(view: View, value: String) {
    val edtInput = binding.view2.edtInput

    // Only the digits and view2's own decimal separator count as starting a new number here.
    if (isEqualLastAction2) {
        // Sau khi bấm "=", nhập số mới sẽ xóa kết quả cũ
        if (("0123456789" + decimalSeparatorSymbol2).toCharArray().map { it.toString() }
                .contains(value)) edtInput.setText("")
        else edtInput.setSelection(edtInput.text.length)
        isEqualLastAction2 = false
    }

    if (!edtInput.isCursorVisible) edtInput.isCursorVisible = true

    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            keyVibration(view)
        }

        val expression = binding.view2.edtInput.text.toString()
        val cursorPos = binding.view2.edtInput.selectionStart

        // Chèn chuỗi `value` vào vị trí con trỏ
        val leftString: String = expression.subSequence(0, cursorPos).toString()
        val rightString: String = expression.subSequence(cursorPos, expression.length).toString()
        val newExpression = leftString + value + rightString
        val newFormattedExpression = NumberFormatter.format(
            newExpression,
            decimalSeparatorSymbol2,
            groupingSeparatorSymbol2
        )

        withContext(Dispatchers.Main) {
            binding.view2.edtInput.setText(newFormattedExpression)
            if (rightString.isEmpty()) {
                binding.view2.edtInput.setSelection(newFormattedExpression.length)
            } else {
                // The same clamp as in view1: a formatted string shorter than the raw one never
                // moves the cursor backwards past the insert.
                var formattingOffset = newFormattedExpression.length - newExpression.length
                if (formattingOffset < 0) formattingOffset = 0
                binding.view2.edtInput.setSelection(cursorPos + value.length + formattingOffset)
            }
        }
    }
}

// Hàm tính toán sẽ chạy bên dưới nếu có sự thay đổi của logic, khi tìm thấy kết quả mới
// nó sẽ hiển thị kết quả lên, và cập nhật calculationResult
fun DoubleCalculatorFragment.updateResultDisplay1() {
    // Re-evaluates view1's expression on the main thread. It then either shows the formatted
    // result, or switches the panel to the error colour and toasts the first flag set, checked in
    // the order division, domain, syntax, infinity, real number.
    lifecycleScope.launch(Dispatchers.Main) {
        // The colour is reset first, so an earlier error tint goes away even when the new input is
        // empty.
        withContext(Dispatchers.Main) { setErrorColor1(false) } // views only on the main thread
        val input1 = binding.view1.edtInput.text.toString()
        if (input1 != "") {
            // The shared flags are cleared before evaluate so that only this evaluation's outcome
            // is read afterwards. The other panel's evaluation writes the same flags.
            division_by_0 = false
            domain_error = false
            syntax_error = false
            is_infinity = false
            require_real_number = false

            // The cleaner gets the raw field text plus view1's separators, and its output is what
            // the Calculator parses.
            val cleanInput =
                Expression().getCleanExpression(
                    binding.view1.edtInput.text.toString(),
                    decimalSeparatorSymbol1,
                    groupingSeparatorSymbol1
                )

            // A new Calculator is built for each evaluation with the current precision setting, so
            // a changed preference applies on the next keystroke.
            val calculator = Calculator(PrefUtil.numberPrecision)
            // calculationResult1 is overwritten even when a flag is raised. equalsButton1 later
            // formats whatever value it holds.
            calculationResult1 = calculator.evaluate(cleanInput, isDegreeModeActivated1)
            if (!division_by_0 && !domain_error && !syntax_error && !is_infinity && !require_real_number) {

                // After rounding the value may be in scientific form, such as 1.23E+4, which is
                // why the trimming below is conditional.
                calculationResult1 = roundResult(calculationResult1)

                val detailedDecimal = calculationResult1.toString()
                    .replace(".", decimalSeparatorSymbol1)
                var decimal = NumberFormatter.format(
                    detailedDecimal,
                    decimalSeparatorSymbol1,
                    groupingSeparatorSymbol1
                )

                // Bỏ các chữ số 0 thừa ở phần thập phân
                if (!PrefUtil.numberIntoScientificNotation
                    || calculationResult1.abs() < BigDecimal(9999) && calculationResult1.abs() > BigDecimal(0.1)
                ) {
                    // Trailing zeros are trimmed when scientific notation is off, or when 0.1 <
                    // |result| < 9999, because && binds tighter than ||. For example, 12.500
                    // becomes 12.5 and 3.000 becomes 3.
                    val splitDecimal = calculationResult1.toString().split('.')
                    if (splitDecimal.size > 1) {
                        // When every decimal is zero, trimEnd leaves an empty fraction and the
                        // point is dropped as well.
                        val fractionPart = splitDecimal[1].trimEnd('0')
                        val trimmedDecimal =
                            if (fractionPart != "") splitDecimal[0] + "." + fractionPart else splitDecimal[0]
                        decimal = NumberFormatter.format(
                            trimmedDecimal.replace(".", decimalSeparatorSymbol1),
                            decimalSeparatorSymbol1,
                            groupingSeparatorSymbol1
                        )
                    }
                }

                withContext(Dispatchers.Main) {
                    // The result is written only if the field still holds the text that was
                    // evaluated, so an older result cannot overwrite the display for a later edit.
                    if (binding.view1.edtInput.text.toString() == input1) {
                        binding.view1.txvResult.text = decimal
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    setErrorColor1(true)
                    when {
                        // requireActivity() and the cast assume the fragment is attached to a
                        // MainActivity when the error is reported.
                        division_by_0 -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.division_by_0
                            )
                        )

                        domain_error -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.domain_error
                            )
                        )

                        syntax_error -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.syntax_error
                            )
                        )

                        is_infinity -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.is_infinity
                            )
                        )

                        require_real_number -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.require_real_number
                            )
                        )
                    }
                }
            }
        } else {
            // An empty field only clears the shown result. The flags and calculationResult1 keep
            // their previous values.
            withContext(Dispatchers.Main) {
                binding.view1.txvResult.text = ""
            }
        }
    }
}

/**
 * Mirrors updateResultDisplay1 for view2, using view2's separators, degree mode, colour state and
 * calculationResult2.
 */
fun DoubleCalculatorFragment.updateResultDisplay2() {
    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) { setErrorColor2(false) } // views only on the main thread
        val input2 = binding.view2.edtInput.text.toString()
        if (input2 != "") {
            // Clearing here also wipes any flags left by view1's last evaluation, since both
            // panels use the same flags.
            division_by_0 = false
            domain_error = false
            syntax_error = false
            is_infinity = false
            require_real_number = false

            val cleanInput =
                Expression().getCleanExpression(
                    binding.view2.edtInput.text.toString(),
                    decimalSeparatorSymbol2,
                    groupingSeparatorSymbol2
                )

            val calculator = Calculator(PrefUtil.numberPrecision)
            // calculationResult2 is also what showResultOrLimit compares against zero.
            calculationResult2 = calculator.evaluate(cleanInput, isDegreeModeActivated2)
            if (!division_by_0 && !domain_error && !syntax_error && !is_infinity && !require_real_number) {

                calculationResult2 = roundResult(calculationResult2)

                val detailedDecimal = calculationResult2.toString()
                    .replace(".", decimalSeparatorSymbol2)
                var decimal = NumberFormatter.format(
                    detailedDecimal,
                    decimalSeparatorSymbol2,
                    groupingSeparatorSymbol2
                )

                // Bỏ các chữ số 0 thừa ở phần thập phân
                if (!PrefUtil.numberIntoScientificNotation
                    || calculationResult2.abs() < BigDecimal(9999) && calculationResult2.abs() > BigDecimal(0.1)
                ) {
                    val splitDecimal = calculationResult2.toString().split('.')
                    if (splitDecimal.size > 1) {
                        val fractionPart = splitDecimal[1].trimEnd('0')
                        val trimmedDecimal =
                            if (fractionPart != "") splitDecimal[0] + "." + fractionPart else splitDecimal[0]
                        decimal = NumberFormatter.format(
                            trimmedDecimal.replace(".", decimalSeparatorSymbol2),
                            decimalSeparatorSymbol2,
                            groupingSeparatorSymbol2
                        )
                    }
                }

                withContext(Dispatchers.Main) {
                    // Same stale-result guard as view1: the write is skipped if view2's text
                    // changed since input2 was read.
                    if (binding.view2.edtInput.text.toString() == input2) {
                        binding.view2.txvResult.text = decimal
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    setErrorColor2(true)
                    when {
                        division_by_0 -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.division_by_0
                            )
                        )

                        domain_error -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.domain_error
                            )
                        )

                        syntax_error -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.syntax_error
                            )
                        )

                        is_infinity -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.is_infinity
                            )
                        )

                        require_real_number -> (requireActivity() as MainActivity).showToast(
                            getString(
                                R.string.require_real_number
                            )
                        )
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                binding.view2.txvResult.text = ""
            }
        }
    }
}

/**
 * Rounds to PrefUtil.numberPrecision decimals, optionally rewrites large or tiny values in
 * scientific form, and collapses any all-zero result to BigDecimal.ZERO.
 */
fun DoubleCalculatorFragment.roundResult(result: BigDecimal): BigDecimal {
    // HALF_EVEN sends ties to the even digit: with precision 2, 2.345 gives 2.34 and 2.355 gives
    // 2.36.
    var newResult = result.setScale(PrefUtil.numberPrecision, RoundingMode.HALF_EVEN)

    if (PrefUtil.numberIntoScientificNotation
        && (newResult.abs() >= BigDecimal(9999) || newResult.abs() <= BigDecimal(0.1))
    ) {
        // Formatting uses the unrounded result and Locale.US, so the mantissa uses '.', which
        // BigDecimal can parse. For example, precision 2 and 12345.678 give "1.23E+04", parsed
        // back as 1.23E+4. Zero also falls in this range and comes back as 0.00.
        val decimal = String.format(Locale.US, "%.${PrefUtil.numberPrecision}E", result)
        newResult = BigDecimal(decimal)
    }

    // Kết quả chỉ gồm chữ số 0 thì trả về BigDecimal.ZERO
    val digits = newResult.toString().replace(".", "").replace("-", "")
    var isAllZero = true
    for (i in digits.indices) {
        if (digits[i] != '0') {
            isAllZero = false
            break
        }
    }
    // A zero with a large scale prints as 0E-n, which the loop rejects because of the 'E', hence
    // the prefix check. For example, precision 10 turns 0 into 0E-10.
    if (isAllZero || newResult.toString().startsWith("0E")) {
        return BigDecimal.ZERO
    }
    return newResult
}

/**
 * Commits view1's last computed result into the field instead of re-evaluating. It relies on
 * calculationResult1 and the shared flags left by the most recent evaluation of either panel.
 */
fun DoubleCalculatorFragment.equalsButton1(view: View) {
    lifecycleScope.launch(Dispatchers.Main) {
        keyVibration(view)

        // An empty field shows a prompt toast and changes nothing else.
        if (binding.view1.edtInput.text.toString() == "") {
            withContext(Dispatchers.Main) {
                (requireActivity() as MainActivity).showToast(getString(R.string.enter_exp))
            }
            return@launch
        }

        // The untrimmed formatted value is built first because the error branch displays it as it
        // is.
        val calculationResultString = calculationResult1.toString()
        var decimal =
            NumberFormatter.format(
                calculationResultString.replace(".", decimalSeparatorSymbol1),
                decimalSeparatorSymbol1,
                groupingSeparatorSymbol1
            )

        // On any flag, the first matching message is toasted in the same order as the live
        // display. The field is left untouched and the post-equals flag is not set.
        if (division_by_0 || domain_error || syntax_error || is_infinity || require_real_number) {
            withContext(Dispatchers.Main) {
                when {
                    division_by_0 -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.division_by_0
                        )
                    )

                    domain_error -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.domain_error
                        )
                    )

                    syntax_error -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.syntax_error
                        )
                    )

                    is_infinity -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.is_infinity
                        )
                    )

                    require_real_number -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.require_real_number
                        )
                    )
                }
                binding.view1.txvResult.text = decimal
            }
            return@launch
        }

        // Trailing fraction zeros are removed as in the live display; for example, 7.2500 becomes
        // 7.25 and 4.00 becomes 4.
        val splitDecimal = calculationResultString.split('.')
        if (splitDecimal.size > 1) {
            val fractionPart = splitDecimal[1].trimEnd('0')
            val trimmedDecimal =
                if (fractionPart != "") splitDecimal[0] + "." + fractionPart else splitDecimal[0]
            decimal = NumberFormatter.format(
                trimmedDecimal.replace(".", decimalSeparatorSymbol1),
                decimalSeparatorSymbol1,
                groupingSeparatorSymbol1
            )
        }

        withContext(Dispatchers.Main) {
            binding.view1.txvResult.text = ""
        }

        withContext(Dispatchers.Main) {
            // setText fires view1's TextWatcher, which re-evaluates the new text, so the result
            // view cleared just above is normally filled again.
            binding.view1.edtInput.setText(decimal)
        }

        withContext(Dispatchers.Main) {
            binding.view1.edtInput.setSelection(binding.view1.edtInput.text.length)
        }

        // Set last, so the next digit replaces this result and the next backspace starts from the
        // end of the field.
        isEqualLastAction1 = true
    }
}

/**
 * Same flow as equalsButton1, for view2's field and calculationResult2.
 */
fun DoubleCalculatorFragment.equalsButton2(view: View) {
    lifecycleScope.launch(Dispatchers.Main) {
        keyVibration(view)

        if (binding.view2.edtInput.text.toString() == "") {
            withContext(Dispatchers.Main) {
                (requireActivity() as MainActivity).showToast(getString(R.string.enter_exp))
            }
            return@launch
        }

        val calculationResultString = calculationResult2.toString()
        var decimal =
            NumberFormatter.format(
                calculationResultString.replace(".", decimalSeparatorSymbol2),
                decimalSeparatorSymbol2,
                groupingSeparatorSymbol2
            )

        if (division_by_0 || domain_error || syntax_error || is_infinity || require_real_number) {
            withContext(Dispatchers.Main) {
                when {
                    division_by_0 -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.division_by_0
                        )
                    )

                    domain_error -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.domain_error
                        )
                    )

                    syntax_error -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.syntax_error
                        )
                    )

                    is_infinity -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.is_infinity
                        )
                    )

                    require_real_number -> (requireActivity() as MainActivity).showToast(
                        getString(
                            R.string.require_real_number
                        )
                    )
                }
                binding.view2.txvResult.text = decimal
            }
            return@launch
        }

        val splitDecimal = calculationResultString.split('.')
        if (splitDecimal.size > 1) {
            val fractionPart = splitDecimal[1].trimEnd('0')
            val trimmedDecimal =
                if (fractionPart != "") splitDecimal[0] + "." + fractionPart else splitDecimal[0]
            decimal = NumberFormatter.format(
                trimmedDecimal.replace(".", decimalSeparatorSymbol2),
                decimalSeparatorSymbol2,
                groupingSeparatorSymbol2
            )
        }

        withContext(Dispatchers.Main) {
            binding.view2.txvResult.text = ""
        }

        withContext(Dispatchers.Main) {
            binding.view2.edtInput.setText(decimal)
        }

        withContext(Dispatchers.Main) {
            binding.view2.edtInput.setSelection(binding.view2.edtInput.text.length)
        }

        isEqualLastAction2 = true
    }
}

/**
 * Inserts or swaps the operator currentSymbol in view1's field so that operators replace each
 * other instead of piling up. The one exception is a minus after "*", "/" or "^", which is kept as
 * a sign.
 */
fun DoubleCalculatorFragment.addSymbol1(
    view: View,
    currentSymbol: String
) {
    val edtInput = binding.view1.edtInput

    val expressionLength = edtInput.text.length

    // Khi chưa có gì trong editText thì chỉ cho phép bắt đầu
    // biểu thức với dấu "-".
    if (expressionLength <= 0) {
        if (currentSymbol == "-") updateDisplay1(view, currentSymbol)
        else keyVibration(view)
        return
    }

    // Only selectionStart is read, so a selected range is treated as a cursor at its start.
    val cursorStartPos = edtInput.selectionStart

    // Kí tự bên phải và bên trái con trỏ ("0" nếu không có).
    val rightSymbol =
        if (expressionLength - cursorStartPos > 0) edtInput.text[cursorStartPos].toString() else "0"
    val leftSymbol =
        if (cursorStartPos > 0) edtInput.text[cursorStartPos - 1].toString() else "0"

    // These cases are refused with only a vibration: repeating the neighbouring symbol, touching a
    // decimal separator, or any symbol other than "-" right after "(". For example, "5+|" followed
    // by "+" does nothing.
    if (currentSymbol == leftSymbol
        || currentSymbol == rightSymbol
        || leftSymbol == ""
        || leftSymbol == decimalSeparatorSymbol1
        || rightSymbol == decimalSeparatorSymbol1
        || (leftSymbol == "(" && currentSymbol != "-")
    ) {
        keyVibration(view)
        return
    }

    // An operator left of the cursor is replaced rather than followed; for example, "5+|" followed
    // by "*" gives "5*|".
    if (Regex("""[+\-*/^]""").matches(leftSymbol)) {
        // Thay thế toán tử đứng bên trái con trỏ
        keyVibration(view)
        val leftPart = edtInput.text.subSequence(0, cursorStartPos - 1).toString()
        val rightPart =
            edtInput.text.subSequence(
                cursorStartPos,
                expressionLength
            )
                .toString()
        // A minus replaces "+" or "-", but is appended after "*", "/" or "^" as a sign. For
        // example, "5*|" becomes "5*-|" with the cursor one place further.
        if (currentSymbol == "-") {
            if ("+-".contains(leftSymbol)) {
                edtInput.setText(leftPart + currentSymbol + rightPart)
                edtInput.setSelection(cursorStartPos)
            } else {
                edtInput.setText(leftPart + leftSymbol + currentSymbol + rightPart)
                edtInput.setSelection(cursorStartPos + 1)
            }
        } else if (cursorStartPos > 1 && edtInput.text[cursorStartPos - 2] != '(') {
            edtInput.setText(leftPart + currentSymbol + rightPart)
            edtInput.setSelection(cursorStartPos)
        } else if (currentSymbol == "+") {
            edtInput.setText(leftPart + rightPart)
            edtInput.setSelection(cursorStartPos - 1)
        }
    } else if (Regex("""[+\-*/^]""").matches(rightSymbol) && currentSymbol != "%") {
        // Thay thế toán tử đứng bên phải con trỏ
        keyVibration(view)
        val leftPart = edtInput.text.subSequence(0, cursorStartPos).toString()
        val rightPart =
            edtInput.text.subSequence(
                cursorStartPos + 1,
                expressionLength
            )
                .toString()

        // At the start, or just after "(", only "+" acts here, by deleting the operator. For
        // example, "|-5" followed by "+" gives "5"; other symbols only vibrate.
        if (cursorStartPos > 0 && leftSymbol != "(") {
            edtInput.setText(leftPart + currentSymbol + rightPart)
            edtInput.setSelection(cursorStartPos + 1)
        } else if (currentSymbol == "+") {
            edtInput.setText(leftPart + rightPart)
        }
    } else if (cursorStartPos <= 0 && (rightSymbol == "0" || currentSymbol != "-")) {
        keyVibration(view)
    } else {
        // Everything else goes through updateDisplay1, so formatting, cursor placement and the
        // post-equals reset apply.
        updateDisplay1(view, currentSymbol)
    }
}

/**
 * Mirrors addSymbol1 on view2's field, using view2's decimal separator and updateDisplay2.
 */
fun DoubleCalculatorFragment.addSymbol2(
    view: View,
    currentSymbol: String
) {
    val edtInput = binding.view2.edtInput

    val expressionLength = edtInput.text.length

    // Khi chưa có gì trong editText thì chỉ cho phép bắt đầu
    // biểu thức với dấu "-".
    if (expressionLength <= 0) {
        if (currentSymbol == "-") updateDisplay2(view, currentSymbol)
        else keyVibration(view)
        return
    }

    val cursorStartPos = edtInput.selectionStart

    // Kí tự bên phải và bên trái con trỏ ("0" nếu không có).
    val rightSymbol =
        if (expressionLength - cursorStartPos > 0) edtInput.text[cursorStartPos].toString() else "0"
    val leftSymbol =
        if (cursorStartPos > 0) edtInput.text[cursorStartPos - 1].toString() else "0"

    if (currentSymbol == leftSymbol
        || currentSymbol == rightSymbol
        || leftSymbol == ""
        || leftSymbol == decimalSeparatorSymbol2
        || rightSymbol == decimalSeparatorSymbol2
        || (leftSymbol == "(" && currentSymbol != "-")
    ) {
        keyVibration(view)
        return
    }

    if (Regex("""[+\-*/^]""").matches(leftSymbol)) {
        // Thay thế toán tử đứng bên trái con trỏ
        keyVibration(view)
        val leftPart = edtInput.text.subSequence(0, cursorStartPos - 1).toString()
        val rightPart =
            edtInput.text.subSequence(
                cursorStartPos,
                expressionLength
            )
                .toString()
        if (currentSymbol == "-") {
            if ("+-".contains(leftSymbol)) {
                edtInput.setText(leftPart + currentSymbol + rightPart)
                edtInput.setSelection(cursorStartPos)
            } else {
                edtInput.setText(leftPart + leftSymbol + currentSymbol + rightPart)
                edtInput.setSelection(cursorStartPos + 1)
            }
        } else if (cursorStartPos > 1 && edtInput.text[cursorStartPos - 2] != '(') {
            edtInput.setText(leftPart + currentSymbol + rightPart)
            edtInput.setSelection(cursorStartPos)
        } else if (currentSymbol == "+") {
            edtInput.setText(leftPart + rightPart)
            edtInput.setSelection(cursorStartPos - 1)
        }
    } else if (Regex("""[+\-*/^]""").matches(rightSymbol) && currentSymbol != "%") {
        // Thay thế toán tử đứng bên phải con trỏ
        keyVibration(view)
        val leftPart = edtInput.text.subSequence(0, cursorStartPos).toString()
        val rightPart =
            edtInput.text.subSequence(
                cursorStartPos + 1,
                expressionLength
            )
                .toString()

        if (cursorStartPos > 0 && leftSymbol != "(") {
            edtInput.setText(leftPart + currentSymbol + rightPart)
            edtInput.setSelection(cursorStartPos + 1)
        } else if (currentSymbol == "+") {
            edtInput.setText(leftPart + rightPart)
        }
    } else if (cursorStartPos <= 0 && (rightSymbol == "0" || currentSymbol != "-")) {
        keyVibration(view)
    } else {
        updateDisplay2(view, currentSymbol)
    }
}

/**
 * Gives keyboard-press haptic feedback only when the vibration preference is on and the device
 * runs API 27 (O_MR1) or later. Otherwise it does nothing.
 */
fun DoubleCalculatorFragment.keyVibration(
    view: View
) {
    if (PrefUtil.vibrationMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
    }
}

/**
 * Emptying the field fires its TextWatcher, whose evaluation of empty text clears the result view
 * as well.
 */
fun DoubleCalculatorFragment.clearButton1(view: View) {
    keyVibration(view)

    binding.view1.edtInput.setText("")
    binding.view1.txvResult.text = ""
}

/**
 * Same as clearButton1, for view2's field and result.
 */
fun DoubleCalculatorFragment.clearButton2(view: View) {
    keyVibration(view)

    binding.view2.edtInput.setText("")
    binding.view2.txvResult.text = ""
}

/**
 * Deletes one character before view1's cursor, or a whole function name with its "(". It then
 * reformats and repositions the cursor so that grouping separators do not count as typed
 * characters.
 */
fun DoubleCalculatorFragment.backspaceButton1(view: View) {
    keyVibration(view)

    val edtInput = binding.view1.edtInput

    // Lưu vị trí của con trỏ và chiều dài đã được format
    var cursorPosition = edtInput.selectionStart
    val previousExpressionLength = edtInput.text.length

    // Sau khi bấm "=" thì xóa từ cuối biểu thức
    if (isEqualLastAction1) cursorPosition = previousExpressionLength

    // Nothing is deleted with the cursor at the start or in an empty field.
    if (cursorPosition == 0 || previousExpressionLength == 0) return

    val deleteAbleMathSymbol =
        listOf("cos⁻¹(", "sin⁻¹(", "tan⁻¹(", "cos(", "sin(", "tan(", "ln(", "log(", "exp(")

    // Cho phép xóa nhiều kí tự nếu đấy là 1 kí hiệu toán học.
    var cursorDeletingOffset = 0
    var stringForDeleting = ""
    var isContainMathSymbol = false

    // The first listed name that ends the text before the cursor is removed whole; for example,
    // "2+sin(|" becomes "2+" with cursorDeletingOffset 3.
    stringLogic@for (symbol in deleteAbleMathSymbol) {
        if (edtInput.text.subSequence(0, cursorPosition).toString().endsWith(symbol)) {
            // Xóa kí hiệu toán học
            stringForDeleting = "" +
                    edtInput.text.subSequence(0, cursorPosition - symbol.length) +
                    edtInput.text.subSequence(cursorPosition, previousExpressionLength)
            // The offset is one less than the name length because the cursor step below already
            // subtracts one.
            cursorDeletingOffset = symbol.length - 1
            isContainMathSymbol = true
            break@stringLogic
        }
    }

    if (!isContainMathSymbol) {
        // Separators are stripped before the last character is dropped, so backspace always
        // removes a real character and never only a separator. The number stripped feeds the
        // cursor offset.
        val textBeforeCursor = edtInput.text
            .subSequence(0, cursorPosition)
            .toString()
        val textWithoutGrouping = textBeforeCursor.replace(groupingSeparatorSymbol1, "")
        cursorDeletingOffset = textBeforeCursor.length - textWithoutGrouping.length
        stringForDeleting = ""+ textWithoutGrouping.subSequence(0, textWithoutGrouping.length - 1)+
                edtInput.text.subSequence(cursorPosition, previousExpressionLength)
    }

    val newFormattedExpression = NumberFormatter.format(
        stringForDeleting,
        decimalSeparatorSymbol1,
        groupingSeparatorSymbol1
    )

    // Kiểm tra sự thay đổi của chiều dài của chuỗi đã được format
    var formattingOffset = newFormattedExpression.length - stringForDeleting.length
    if (formattingOffset < 0) formattingOffset = 0

    // Cập nhật text và vị trí con trỏ
    edtInput.setText(newFormattedExpression)

    // Worked example with "," grouping: "1,234|" has cursor 5, one separator is stripped and "123"
    // remains. If formatting leaves "123", the cursor goes to 5 - 1 + 0 - 1 = 3. The max keeps the
    // result from going negative.
    val newCursorPosition = max(0, cursorPosition - 1 + formattingOffset - cursorDeletingOffset)

    edtInput.setSelection(newCursorPosition)
}

/**
 * Mirrors backspaceButton1 for view2, using isEqualLastAction2 and view2's grouping separator.
 */
fun DoubleCalculatorFragment.backspaceButton2(view: View) {
    keyVibration(view)

    val edtInput = binding.view2.edtInput

    // Lưu vị trí của con trỏ và chiều dài đã được format
    var cursorPosition = edtInput.selectionStart
    val previousExpressionLength = edtInput.text.length

    // Sau khi bấm "=" thì xóa từ cuối biểu thức
    if (isEqualLastAction2) cursorPosition = previousExpressionLength

    if (cursorPosition == 0 || previousExpressionLength == 0) return

    val deleteAbleMathSymbol =
        listOf("cos⁻¹(", "sin⁻¹(", "tan⁻¹(", "cos(", "sin(", "tan(", "ln(", "log(", "exp(")

    // Cho phép xóa nhiều kí tự nếu đấy là 1 kí hiệu toán học.
    var cursorDeletingOffset = 0
    var stringForDeleting = ""
    var isContainMathSymbol = false

    stringLogic@for (symbol in deleteAbleMathSymbol) {
        if (edtInput.text.subSequence(0, cursorPosition).toString().endsWith(symbol)) {
            // Xóa kí hiệu toán học
            stringForDeleting = "" +
                    edtInput.text.subSequence(0, cursorPosition - symbol.length) +
                    edtInput.text.subSequence(cursorPosition, previousExpressionLength)
            cursorDeletingOffset = symbol.length - 1
            isContainMathSymbol = true
            break@stringLogic
        }
    }

    if (!isContainMathSymbol) {
        val textBeforeCursor = edtInput.text
            .subSequence(0, cursorPosition)
            .toString()
        val textWithoutGrouping = textBeforeCursor.replace(groupingSeparatorSymbol2, "")
        cursorDeletingOffset = textBeforeCursor.length - textWithoutGrouping.length
        stringForDeleting = ""+ textWithoutGrouping.subSequence(0, textWithoutGrouping.length - 1)+
                edtInput.text.subSequence(cursorPosition, previousExpressionLength)
    }

    val newFormattedExpression = NumberFormatter.format(
        stringForDeleting,
        decimalSeparatorSymbol2,
        groupingSeparatorSymbol2
    )

    // Kiểm tra sự thay đổi của chiều dài của chuỗi đã được format
    var formattingOffset = newFormattedExpression.length - stringForDeleting.length
    if (formattingOffset < 0) formattingOffset = 0

    // Cập nhật text và vị trí con trỏ
    edtInput.setText(newFormattedExpression)

    val newCursorPosition = max(0, cursorPosition - 1 + formattingOffset - cursorDeletingOffset)

    edtInput.setSelection(newCursorPosition)
}

/**
 * Decides whether the parentheses key inserts "(" or ")" into view1 by counting brackets before
 * the cursor.
 */
fun DoubleCalculatorFragment.parenthesesButton1(view: View) {
    val edtInput = binding.view1.edtInput
    val cursorPos = edtInput.selectionStart
    val expressionLength = edtInput.text.length
    val expression = edtInput.text.toString()

    // Đếm số dấu ngoặc đơn mở và đóng trước vị trí con trỏ
    var openParentheses = 0
    var closeParentheses = 0

    // Only text before the cursor is counted, so brackets after it do not affect the choice.
    for (i in 0 until cursorPos) {
        if (expression[i] == '(') openParentheses++
        if (expression[i] == ')') closeParentheses++
    }

    // When the cursor sits right before an operator, ")" is chosen; for example, "(2|+3" gives
    // "(2)+3".
    if (expressionLength <= cursorPos || !"+-*/^".contains(edtInput.text.toString()[cursorPos])) {
        // Balanced brackets open a new group; for example, an empty field or "2+|" gets "(".
        if (openParentheses == closeParentheses) {
            updateDisplay1(view, "(")
            return
        }
        // The counts can differ only if some bracket lies before the cursor, so cursorPos - 1 is
        // in range here. After "(" or an operator another "(" opens, e.g. "(2+|" gives "(2+(",
        // while "(2+3|" falls through to ")".
        if (edtInput.text.toString()[cursorPos - 1] == '('
            || "+-*/^".contains(edtInput.text.toString()[cursorPos - 1])
        ) {
            updateDisplay1(view, "(")
            return
        }
    }
    updateDisplay1(view, ")")
}

/**
 * Mirrors parenthesesButton1 for view2's field and updateDisplay2.
 */
fun DoubleCalculatorFragment.parenthesesButton2(view: View) {
    val edtInput = binding.view2.edtInput
    val cursorPos = edtInput.selectionStart
    val expressionLength = edtInput.text.length
    val expression = edtInput.text.toString()

    // Đếm số dấu ngoặc đơn mở và đóng trước vị trí con trỏ
    var openParentheses = 0
    var closeParentheses = 0

    for (i in 0 until cursorPos) {
        if (expression[i] == '(') openParentheses++
        if (expression[i] == ')') closeParentheses++
    }

    if (expressionLength <= cursorPos || !"+-*/^".contains(edtInput.text.toString()[cursorPos])) {
        if (openParentheses == closeParentheses) {
            updateDisplay2(view, "(")
            return
        }
        if (edtInput.text.toString()[cursorPos - 1] == '('
            || "+-*/^".contains(edtInput.text.toString()[cursorPos - 1])
        ) {
            updateDisplay2(view, "(")
            return
        }
    }
    updateDisplay2(view, ")")
}

/**
 * Binds view1's keypad to the functions that edit view2's field, such as updateDisplay2,
 * addSymbol2 and equalsButton2. view1's own field gets the TextWatcher, and its result-clear
 * button acts on view1.
 */
fun DoubleCalculatorFragment.initCalculator1() {
    binding.view1.btn0.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn0, "0")
    }
    binding.view1.btn1.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn1, "1")
    }
    binding.view1.btn2.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn2, "2")
    }
    binding.view1.btn3.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn3, "3")
    }
    binding.view1.btn4.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn4, "4")
    }
    binding.view1.btn5.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn5, "5")
    }
    binding.view1.btn6.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn6, "6")
    }
    binding.view1.btn7.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn7, "7")
    }
    binding.view1.btn8.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn8, "8")
    }
    binding.view1.btn9.setPreventDoubleClick(50) {
        updateDisplay2(binding.view1.btn9, "9")
    }

    binding.view1.btnClear.setPreventDoubleClick(50) {
        clearButton2(binding.view1.btnClear)
    }
    binding.view1.btnDelChar.setPreventDoubleClick(50) {
        backspaceButton2(binding.view1.btnDelChar)
    }

    binding.view1.btnPercent.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnPercent, "%")
    }
    binding.view1.btnDivision.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnDivision, "/")
    }
    binding.view1.btnMultiplication.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnMultiplication, "*")
    }
    binding.view1.btnSubtraction.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnSubtraction, "-")
    }
    binding.view1.btnAddition.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnAddition, "+")
    }
    binding.view1.btnCaret.setPreventDoubleClick(50) {
        addSymbol2(binding.view1.btnCaret, "^")
    }

    binding.view1.btnParentheses.setPreventDoubleClick(50) {
        parenthesesButton2(binding.view1.btnParentheses)
    }
    binding.view1.btnDecimalPoint.setPreventDoubleClick(50) {
        // The decimal key inserts view2's separator, which matches the field it edits.
        updateDisplay2(binding.view1.btnDecimalPoint, decimalSeparatorSymbol2)
    }

    binding.view1.btnEqual.setPreventDoubleClick(50) {
        equalsButton2(binding.view1.btnEqual)
    }

    // Every change to view1's field, typed or set by code, re-runs updateResultDisplay1. Only
    // afterTextChanged does any work.
    binding.view1.edtInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            return
        }

        override fun afterTextChanged(s: Editable?) {
            updateResultDisplay1()
        }
    })


    // Clears view1's own field and result. view1.btnClear is passed only as the view that
    // vibrates.
    binding.view1.btnClearResult.setPreventDoubleClickScaleView {
        clearButton1(binding.view1.btnClear)
    }
}

/**
 * Mirror of initCalculator1: view2's keys edit view1's field, while view2's own field drives
 * updateResultDisplay2 and its clear-result button.
 */
fun DoubleCalculatorFragment.initCalculator2() {
    binding.view2.btn0.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn0, "0")
    }
    binding.view2.btn1.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn1, "1")
    }
    binding.view2.btn2.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn2, "2")
    }
    binding.view2.btn3.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn3, "3")
    }
    binding.view2.btn4.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn4, "4")
    }
    binding.view2.btn5.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn5, "5")
    }
    binding.view2.btn6.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn6, "6")
    }
    binding.view2.btn7.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn7, "7")
    }
    binding.view2.btn8.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn8, "8")
    }
    binding.view2.btn9.setPreventDoubleClick(50) {
        updateDisplay1(binding.view2.btn9, "9")
    }

    binding.view2.btnClear.setPreventDoubleClick(50) {
        clearButton1(binding.view2.btnClear)
    }
    binding.view2.btnDelChar.setPreventDoubleClick(50) {
        backspaceButton1(binding.view2.btnDelChar)
    }

    binding.view2.btnPercent.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnPercent, "%")
    }
    binding.view2.btnDivision.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnDivision, "/")
    }
    binding.view2.btnMultiplication.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnMultiplication, "*")
    }
    binding.view2.btnSubtraction.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnSubtraction, "-")
    }
    binding.view2.btnAddition.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnAddition, "+")
    }
    binding.view2.btnCaret.setPreventDoubleClick(50) {
        addSymbol1(binding.view2.btnCaret, "^")
    }
    binding.view2.btnParentheses.setPreventDoubleClick(50) {
        parenthesesButton1(binding.view2.btnParentheses)
    }
    binding.view2.btnDecimalPoint.setPreventDoubleClick(50) {
        // The decimal key inserts view1's separator, since these keys edit view1's field.
        updateDisplay1(binding.view2.btnDecimalPoint, decimalSeparatorSymbol1)
    }
    binding.view2.btnEqual.setPreventDoubleClick(50) {
        equalsButton1(binding.view2.btnEqual)
    }

    binding.view2.edtInput.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            return
        }

        // Fires on programmatic edits too, such as equals, clear and operator swaps done by the
        // view1-editing keys.
        override fun afterTextChanged(s: Editable?) {
            updateResultDisplay2()
        }
    })

    binding.view2.btnClearResult.setPreventDoubleClickScaleView {
        clearButton2(binding.view2.btnClear)
    }
}

/**
 * Switches view1's input and result between the error colour and the normal colours. The last
 * state is cached in errorStatusOld1 so repeated calls with the same state skip the colour
 * lookups. context!! throws if the fragment is not attached.
 */
fun DoubleCalculatorFragment.setErrorColor1(errorStatus: Boolean) {
    if (errorStatus == errorStatusOld1) return

    if (errorStatus) {
        binding.view1.edtInput.setTextColor(
            ContextCompat.getColor(context!!, R.color.calculation_error_color)
        )
        binding.view1.txvResult.setTextColor(
            ContextCompat.getColor(context!!, R.color.calculation_error_color)
        )
    } else {
        binding.view1.edtInput.setTextColor(
            ContextCompat.getColor(context!!, R.color.text_color)
        )
        binding.view1.txvResult.setTextColor(
            ContextCompat.getColor(context!!, R.color.text_second_color)
        )
    }
    errorStatusOld1 = errorStatus
}

/**
 * Same as setErrorColor1, for view2's views and errorStatusOld2.
 */
fun DoubleCalculatorFragment.setErrorColor2(errorStatus: Boolean) {
    if (errorStatus == errorStatusOld2) return

    if (errorStatus) {
        binding.view2.edtInput.setTextColor(
            ContextCompat.getColor(context!!, R.color.calculation_error_color)
        )
        binding.view2.txvResult.setTextColor(
            ContextCompat.getColor(context!!, R.color.calculation_error_color)
        )
    } else {
        binding.view2.edtInput.setTextColor(
            ContextCompat.getColor(context!!, R.color.text_color)
        )
        binding.view2.txvResult.setTextColor(
            ContextCompat.getColor(context!!, R.color.text_second_color)
        )
    }
    errorStatusOld2 = errorStatus
}
