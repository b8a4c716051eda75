/*
 * Drives a discount calculator screen, made of extension functions on the fragment that share its
 * binding and its currency, price, rate and result fields. Tapping any of the three input fields
 * opens a calculator bottom sheet. Its result is written back into that field and then triggers
 * calculate. Calculate runs three chained evaluations and finally updateView, which writes the
 * results with the currency label. Picking a currency also reruns calculate, and both the system
 * back action and the back button go through onBackPressed.
 */
package pion.tech.calculator.framework.presentation.discountcalculator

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
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.showDialogListCurrency

/**
 * Copies the current currency into the binding so the labels show before any calculation runs.
 */
fun DiscountCalculatorFragment.initView() = with(binding) {
    currencyLabel = currentCurrency.currencyLabel
    currencyUnit = currentCurrency.shortName

    txvOriginalPrice.setPreventDoubleClick {
        openCalculator(txvOriginalPrice)
    }
    txvDiscountRate.setPreventDoubleClick {
        openCalculator(txvDiscountRate)
    }
    txvVatTax.setPreventDoubleClick {
        openCalculator(txvVatTax)
    }
}

fun DiscountCalculatorFragment.backEvent() {
    // Registered with this fragment as lifecycle owner and enabled, so system back takes the same
    // ad-then-pop path as the on-screen button.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun DiscountCalculatorFragment.currencyEvent() {
    binding.btnCurrencyUnit.setPreventDoubleClick {
        context?.showDialogListCurrency(lifecycle,
            {
                // The currency is stored before recalculating because updateView reads
                // currentCurrency for its labels.
                currentCurrency = it
                binding.currencyUnit = currentCurrency.shortName
                binding.currencyLabel = currentCurrency.currencyLabel
                calculate()
            },
            {
            })
    }
}

fun DiscountCalculatorFragment.openCalculator(edittext: TextView) {
    activity?.let { activity ->
        val bottomSheetFragment = PercentageCalculatorFragment(edittext.text.toString()) {
            // An empty result becomes "0" so that calculate's non-empty check still passes and the
            // results refresh.
            if (it.isNotEmpty()) edittext.text = it
            else edittext.text = "0"
            calculate()
        }
        // Shown on the activity's fragment manager, so the sheet is not tied to this fragment's
        // child manager.
        bottomSheetFragment.show(activity.supportFragmentManager, "bottomSheetAntiSpamFlashSetupDialog")
    }
}

fun DiscountCalculatorFragment.calculate() {
    // Nothing is computed or updated unless all three fields hold text.
    if (binding.txvOriginalPrice.text.length > 0 && binding.txvDiscountRate.text.length > 0 && binding.txvVatTax.text.length > 0) {
        originalPrice = binding.txvOriginalPrice.text.toString()
        discountRate = binding.txvDiscountRate.text.toString()
        vatTax = binding.txvVatTax.text.toString()

        // Chained: discount amount, then VAT amount, then the final price
        Calculator.calculate(
            "$originalPrice * $discountRate %",
            PrefUtil.numberPrecision,
            {
                // The final expression reads discountAmount and vatTaxAmount, so each step starts
                // only in the previous step's trailing callback. For example, a price of 100 with
                // 20 and 10 gives 100 - 20 + 10 = 90 if the first two steps yield 20 and 10.
                discountAmount = it
            },
            {
            }
        ) { _, _ ->
            Calculator.calculate(
                "$originalPrice * $vatTax %",
                PrefUtil.numberPrecision,
                {
                    // VAT is taken from the original price, not the discounted one.
                    vatTaxAmount = it
                },
                {
                }
            ) { _, _ ->
                Calculator.calculate(
                    "$originalPrice - $discountAmount + $vatTaxAmount",
                    PrefUtil.numberPrecision,
                    {
                        finalPrice = it
                    },
                    {
                    }
                ) { _, _ ->
                    updateView()
                }
            }
        }
    }
}


fun DiscountCalculatorFragment.updateView() {
    binding.apply {
        // Results are shown as the computed string followed by the label, for example "90 $".
        txvDiscountAmount.text = "$discountAmount ${currentCurrency.currencyLabel}"
        txvVatAmount.text = "$vatTaxAmount ${currentCurrency.currencyLabel}"
        txvFinalPrice.text = "$finalPrice ${currentCurrency.currencyLabel}"
    }
}

fun DiscountCalculatorFragment.showBanner() {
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

fun DiscountCalculatorFragment.onBackPressed() {
    // The back stack is popped only in the completion callback passed to show3LoadedInter.
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500L,
        R.id.discountCalculatorFragment,
        false,
    ) { findNavController().popBackStack() }
}
