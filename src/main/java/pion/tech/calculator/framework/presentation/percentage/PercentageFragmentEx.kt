/*
 * Runs a five-part percentage calculator screen. Each case reads two text fields, builds an
 * arithmetic expression string and passes it to Calculator.calculate, which writes its success
 * result into that case's result view. The soft keyboard is switched off for all ten fields.
 * Tapping or focusing a field opens a bottom-sheet calculator, whose chosen number is written back
 * to the field and passed to startCalculate, which picks the case by field. System back and the
 * back button both go to onBackPressed, which sends navigation through an interstitial ad call.
 * getDoubleNumber parses locale-formatted numbers on its own.
 */
package pion.tech.calculator.framework.presentation.percentage

import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import java.text.DecimalFormatSymbols
import kotlin.math.pow
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.percentage.bottomsheet.PercentageCalculatorFragment
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun PercentageFragment.backEvent() {

    // The callback is tied to the fragment's lifecycle and registered enabled, so a system back
    // press ends in the same onBackPressed as the on-screen button.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun PercentageFragment.case1() {
    try {
        // Both fields must hold text. If either is empty, nothing is calculated and the previous
        // result text stays. Example: 20 and 50 give "20 * 50 / 100" = 10, shown as "= 10".
        if (binding.edt1Percentage.text.isNotEmpty() && binding.edt1Number.text.isNotEmpty()) {

            val percent = binding.edt1Percentage.text
            val number = binding.edt1Number.text
            val input = "$percent * $number / 100"
            // Only the first callback touches the view here, and the other two leave txvResult1 as
            // it was. PrefUtil.numberPrecision is passed straight through to the calculator.
            Calculator.calculate(input, PrefUtil.numberPrecision, { result ->
                binding.txvResult1.text = "= $result"
            }, { result ->
            }) { error, message ->

            }

        }
    } catch (e: Exception) {
        // Exceptions thrown while building or starting the calculation are only logged, so the
        // screen shows no error.
        Log.d("ERRORCALCULATE", "case1: $e")
    }
}

fun PercentageFragment.case2() {
    try {
        if (binding.edt2FirstNumber.text.isNotEmpty() && binding.edt2SecondNumber.text.isNotEmpty()) {
            val number1 = binding.edt2FirstNumber.text
            val number2 = binding.edt2SecondNumber.text
            // The field texts are pasted into the expression as they are. Example: 25 and 200 give
            // "25 / (200 / 100)" = 12.5, shown as "= 12.5 %".
            val input = "$number1 / ($number2 / 100)"
            // Unlike case1, the second callback here clears txvResult2 instead of keeping the old
            // result.
            Calculator.calculate(input, PrefUtil.numberPrecision, { result ->
                binding.txvResult2.text = "= $result %"
            }, { result ->
                binding.txvResult2.text = ""
            }) { error, message ->

            }
        }
    } catch (e: Exception) {
        Log.d("ERRORCALCULATE", "case2: $e")
    }
}

fun PercentageFragment.case3() {
    try {
        if (binding.edt3FirstNumber.text.isNotEmpty() && binding.edt3SecondNumber.text.isNotEmpty()) {
            val number1 = binding.edt3FirstNumber.text.toString()
            val number2 = binding.edt3SecondNumber.text.toString()
            // Gives the change from the first number to the second, relative to the first.
            // Example: 50 then 75 give "(75 - 50) / (50 / 100)" = 50, shown as "= 50 %". A first
            // number of 0 makes the divisor 0.
            val input = "($number2 - $number1) / ($number1 / 100)"
            Calculator.calculate(input, PrefUtil.numberPrecision, { result ->
                binding.txvResult3.text = "= $result %"
            }, { result ->
                binding.txvResult3.text = ""
            }) { error, message ->

            }
        }
    } catch (e: Exception) {
        Log.d("ERRORCALCULATE", "case3: $e")
    }
}

fun PercentageFragment.case4() {
    try {
        if (binding.edt4Number.text.isNotEmpty() && binding.edt4Percent.text.isNotEmpty()) {
            var percent = binding.edt4Percent.text.toString()
            val number = binding.edt4Number.text.toString()
            // Adds percent of the number to itself. Example: 200 and 15 give "200 + (200 / 100 *
            // 15)" = 230, shown as "= 230".
            val input = "$number + ($number / 100 * $percent)"
            Calculator.calculate(input, PrefUtil.numberPrecision, { result ->
                binding.txvResult4.text = "= $result"
            }, { result ->
            }) { error, message ->

            }
        }
    } catch (e: Exception) {
        Log.d("ERRORCALCULATE", "case4: $e")
    }
}

fun PercentageFragment.case5() {
    try {
        if (binding.edt5Number.text.isNotEmpty() && binding.edt5Percent.text.isNotEmpty()) {
            var percent = binding.edt5Percent.text.toString()
            val number = binding.edt5Number.text.toString()
            // Works like case4 but subtracts. Example: 200 and 15 give "200 - (200 / 100 * 15)" =
            // 170.
            val input = "$number - ($number / 100 * $percent)"
            Calculator.calculate(input, PrefUtil.numberPrecision, { result ->
                binding.txvResult5.text = "= $result"
            }, { result ->
            }) { error, message ->

            }
        }
    } catch (e: Exception) {
        Log.d("ERRORCALCULATE", "case5: $e")
    }
}

/**
 * Each of the ten fields opens the calculator both on click and on gaining focus, so a field that
 * receives focus without a click still gets the bottom sheet.
 */
fun PercentageFragment.initClickEdit() {
    binding.edt1Number.setOnClickListener {
        openCalculator(binding.edt1Number)
    }

    binding.edt1Percentage.setOnClickListener {
        openCalculator(binding.edt1Percentage)
    }

    binding.edt2FirstNumber.setOnClickListener {
        openCalculator(binding.edt2FirstNumber)
    }

    binding.edt2SecondNumber.setOnClickListener {
        openCalculator(binding.edt2SecondNumber)
    }

    binding.edt3FirstNumber.setOnClickListener {
        openCalculator(binding.edt3FirstNumber)
    }

    binding.edt3SecondNumber.setOnClickListener {
        openCalculator(binding.edt3SecondNumber)
    }

    binding.edt4Number.setOnClickListener {
        openCalculator(binding.edt4Number)
    }

    binding.edt4Percent.setOnClickListener {
        openCalculator(binding.edt4Percent)
    }

    binding.edt5Number.setOnClickListener {
        openCalculator(binding.edt5Number)
    }

    binding.edt5Percent.setOnClickListener {
        openCalculator(binding.edt5Percent)
    }

    // Only gaining focus opens the sheet; losing focus (hasFocus false) does nothing.
    binding.edt1Number.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt1Number)
    })

    binding.edt1Percentage.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt1Percentage)
    })

    binding.edt2FirstNumber.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt2FirstNumber)
    })

    binding.edt2SecondNumber.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt2SecondNumber)
    })

    binding.edt3FirstNumber.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt3FirstNumber)
    })

    binding.edt3SecondNumber.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt3SecondNumber)
    })

    binding.edt4Number.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt4Number)
    })

    binding.edt4Percent.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt4Percent)
    })

    binding.edt5Number.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt5Number)
    })

    binding.edt5Percent.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus == true)
            openCalculator(binding.edt5Percent)
    })
}

fun PercentageFragment.initView() {
    // The keyboard is turned off so that the bottom-sheet calculator opened by initClickEdit is
    // the way numbers get into these fields.
    binding.edt1Number.showSoftInputOnFocus = false
    binding.edt1Percentage.showSoftInputOnFocus = false
    binding.edt2FirstNumber.showSoftInputOnFocus = false
    binding.edt2SecondNumber.showSoftInputOnFocus = false
    binding.edt3FirstNumber.showSoftInputOnFocus = false
    binding.edt3SecondNumber.showSoftInputOnFocus = false
    binding.edt4Number.showSoftInputOnFocus = false
    binding.edt4Percent.showSoftInputOnFocus = false
    binding.edt5Number.showSoftInputOnFocus = false
    binding.edt5Percent.showSoftInputOnFocus = false
}

fun PercentageFragment.onBackPressed() {
    // This function never pops the fragment directly. Navigation happens inside the navOrBack
    // lambda handed to show3LoadedInter, which pops this fragment off the back stack.
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        timeShowLoadingView = 500,
        destinationToShowAds = R.id.percentageFragment,
        false,
        navOrBack = {
            findNavController().popBackStack()
        })
}

// Parses a locale-formatted number by splitting it into integer and fractional parts
fun PercentageFragment.getDoubleNumber(value: String): Double {
    // Grouping separators are removed first, then the text is split on the locale's decimal
    // separator. In a US locale "1,234.5" becomes "1234.5" and then ["1234", "5"]. Any parts after
    // a second decimal separator are ignored.
    val result = value.replace(
        DecimalFormatSymbols.getInstance().groupingSeparator.toString(), ""
    ).split(
        DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    )
    if (result.isEmpty()) return 0.0
    var fraction = 0.0
    try {
        // The fraction is the digits divided by ten to the power of their count, so leading zeros
        // are kept: "05" gives 5 / 100 = 0.05. With no decimal part, result[1] throws and the
        // fraction stays 0.0.
        fraction = result[1].toDouble() / 10.0.pow(result[1].length)
    } catch (e: Exception) {
        //ignore
    }
    // The integer part is not guarded. An empty or non-numeric part such as "" from ".5" throws
    // NumberFormatException to the caller. A negative value takes the fraction off: "-1.5" is -1.5.
    return result[0].toDouble() + if (result[0].startsWith("-")) -fraction else fraction
}

fun PercentageFragment.openCalculator(edittext: EditText) {
    // Without an attached activity, no dialog is shown and the field is left unchanged.
    activity?.let {
        // The sheet starts from the field's current text. Its result replaces that text and
        // recalculates only the case the field belongs to.
        val dialog =
            PercentageCalculatorFragment(edittext.text.toString()) { number ->
                edittext.setText(number)
                startCalculate(edittext)
            }
        dialog.show(
            it.supportFragmentManager, "bottomSheetAntiSpamFlashSetupDialog"
        )
    }
}

fun PercentageFragment.showBanner() {
    // The ad containers come from this fragment's binding and the timeout from
    // MainActivity.timeDelayNative. The loading itself is done by
    // show3CollapsibleUsePriorityScript.
    show3CollapsibleUsePriorityScript(
        spaceNameConfig = "Function",
        spaceName1 = "AM_Function_collapsible1",
        spaceName2 = "AM_Function_collapsible2",
        spaceName3 = "AM_Function_collapsible3",
        timeOut = MainActivity.timeDelayNative,
        layoutToAttachAds = binding.viewGroupAds,
        layoutContainAds = binding.layoutAds,
    )
}

fun PercentageFragment.startCalculate(edittext: EditText) {
    // The field is matched against each case's pair of bindings. A field outside all five pairs
    // triggers no calculation.
    if (edittext == binding.edt1Number || edittext == binding.edt1Percentage) {
        case1()
    } else if (edittext == binding.edt2FirstNumber || edittext == binding.edt2SecondNumber) {
        case2()
    } else if (edittext == binding.edt3FirstNumber || edittext == binding.edt3SecondNumber) {
        case3()
    } else if (edittext == binding.edt4Number || edittext == binding.edt4Percent) {
        case4()
    } else if (edittext == binding.edt5Number || edittext == binding.edt5Percent) {
        case5()
    }
}
