/*
 * Gives the savings-calculator screen its behaviour: an ad banner, back handling, a currency
 * picker, and input fields that open a bottom-sheet calculator. Editing a field or picking a
 * currency runs calculate, which chains three Calculator.calculate calls and then updateToView.
 * All of these read and write the fragment's shared fields: deposits, rate, period,
 * currentCurrency and the three results.
 */
package pion.tech.calculator.framework.presentation.savingcalculator

import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.show3CollapsibleUsePriorityScript
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.framework.presentation.percentage.bottomsheet.PercentageCalculatorFragment
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.calculator.Calculator
import pion.tech.calculator.util.showDialogListCurrency
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun SavingCalculatorFragment.showBanner() {
    binding.apply {
        show3CollapsibleUsePriorityScript(
            "Function",
            "AM_Function_collapsible1",
            "AM_Function_collapsible2",
            "AM_Function_collapsible3",
            MainActivity.timeDelayNative,
            null,
            viewGroupAds,
            layoutAds
        )
    }
}

fun SavingCalculatorFragment.onBackPressed() {
    // Back navigation passes through the interstitial helper, and the screen is popped only inside
    // its completion callback.
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500,
        R.id.savingCalculatorFragment,
        false,
        0L,
        false
    ) {
        findNavController().popBackStack()
    }
}

fun SavingCalculatorFragment.updateToView() {
    binding.apply {
        // Each result is shown with the current currency label after it, so a currency change
        // needs updateToView to run again.
        txv1MonthProfit.text = "$oneMonthProfit ${currentCurrency.currencyLabel}"
        txvTotalProfit.text = "$totalProfit ${currentCurrency.currencyLabel}"
        txvTotalMoney.text = "$totalMoney ${currentCurrency.currencyLabel}"
    }
}

fun SavingCalculatorFragment.initView() {
    binding.apply {
        currencyLabel = currentCurrency.currencyLabel
        // period still holds its value from the last calculate here, so this title may lag behind
        // txvMonth until the next calculation.
        titleTotalProfit.text = "$period month profit"
        currencyUnit = currentCurrency.shortName
        txvDeposits.setPreventDoubleClick {
            openCalculator(txvDeposits)
        }
        txvRate.setPreventDoubleClick {
            openCalculator(txvRate)
        }
        txvMonth.setPreventDoubleClick {
            openCalculator(txvMonth)
        }
    }

}

fun SavingCalculatorFragment.backEvent() {
    // With the fragment as lifecycle owner, this callback is tied to the fragment's lifecycle; the
    // system back and btnBack both go through onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.apply {
        btnBack.setPreventDoubleClickScaleView { onBackPressed() }
    }
}

fun SavingCalculatorFragment.currencyEvent() {
    binding.apply {
        btnCurrencyUnit.setPreventDoubleClick {
            context?.let {
                it.showDialogListCurrency(
                    lifecycle,
                    {
                        // Here it is the chosen currency, not the context; recalculating makes the
                        // values and labels use the new currency.
                        currentCurrency = it
                        binding.currencyUnit = currentCurrency.shortName
                        binding.currencyLabel = currentCurrency.currencyLabel
                        calculate()
                    },
                    {}
                )
            }
        }
    }
}

fun SavingCalculatorFragment.openCalculator(edittext: TextView) {
    activity?.let {
        PercentageCalculatorFragment(
            edittext.text.toString(),
            {
                // An empty entry becomes "0", so calculate's non-empty check still passes and no
                // equation is left without an operand.
                if (it.isNotEmpty()) {
                    edittext.text = it
                } else {
                    edittext.text = "0"
                }
                calculate()
                // The title is rebuilt after calculate because calculate reloads period from
                // txvMonth.
                binding.titleTotalProfit.text = "$period month profit"
            }).show(
            it.supportFragmentManager, "bottomSheetAntiSpamFlashSetupDialog"
        )
    }
}

fun SavingCalculatorFragment.calculate() {
    // If any field is empty, nothing is recalculated and the old results stay on screen.
    if (binding.txvDeposits.text.toString().isNotEmpty() && binding.txvRate.text.toString()
            .isNotEmpty() && binding.txvMonth.text.toString().isNotEmpty()
    ) {
        // The currency label is removed so only the number goes into the equation.
        deposits =
            binding.txvDeposits.text.toString().replace(currentCurrency.currencyLabel, "", false)
        rate = binding.txvRate.text.toString()
        period = binding.txvMonth.text.toString()
        var equation = "($deposits * $rate% * $period) / 12"
        Calculator.calculate(equation,
            PrefUtil.numberPrecision,
            {
                totalProfit = it
            }, {}, { _, _ ->
                equation = "$totalProfit / $period"
                Calculator.calculate(equation,
                    PrefUtil.numberPrecision,
                    {
                        oneMonthProfit = it
                    }, {}, { _, _ ->
                        equation = "$totalProfit + $deposits"
                        Calculator.calculate(equation,
                            PrefUtil.numberPrecision,
                            {
                                totalMoney = it
                            }, {}, { _, _ ->
                                updateToView()

                            }
                        )
                    }
                )
            }
        )
    }
}
