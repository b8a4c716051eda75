/*
 * These extension functions run a tax screen on TaxCalculatorFragment: one amount and four tax
 * fields, each edited through a calculator bottom sheet and each switchable between a percent rate
 * and a fixed amount. Any edit, toggle or currency change calls calculate(), which starts four
 * callback-based Calculator evaluations. Each evaluation's onDone feeds calculateTotal(), then
 * calculateTotalAmount(), then updateResult(). The calculating* booleans on the fragment act as a
 * barrier, so only the last finishing callback of each stage moves the chain on. The system back
 * button and the on-screen back button both go through an interstitial before popping the back
 * stack.
 */
package pion.tech.calculator.framework.presentation.taxcalculator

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

// Khởi tạo các thành phần giao diện chính của fragment: text fields, buttons, event listeners
fun TaxCalculatorFragment.initView() {
    binding.apply {
        txvAmount.setPreventDoubleClick {
            openCalculator(txvAmount)
        }
        txvTax1.setPreventDoubleClick {
            openCalculator(txvTax1)
        }
        txvTax2.setPreventDoubleClick {
            openCalculator(txvTax2)
        }
        txvTax3.setPreventDoubleClick {
            openCalculator(txvTax3)
        }
        txvTax4.setPreventDoubleClick {
            openCalculator(txvTax4)
        }
        // The stored toggle states and currency are copied into the binding before any click, so
        // the first view matches the state that calculate() reads.
        this.isTax1Percent = mIsTax1Percent
        this.isTax2Percent = mIsTax2Percent
        this.isTax3Percent = mIsTax3Percent
        this.isTax4Percent = mIsTax4Percent
        this.currencyUnit = currentCurrency.shortName

        btnTypeTax1.setPreventDoubleClick {
            // Toggling keeps the field text but changes its meaning. With amount 200 and text
            // "10", percent mode yields a tax of 20, while amount mode yields 5%. That is why the
            // result is recalculated straight away.
            mIsTax1Percent = !mIsTax1Percent
            this.isTax1Percent = mIsTax1Percent
            calculate()
        }
        btnTypeTax2.setPreventDoubleClick {
            mIsTax2Percent = !mIsTax2Percent
            this.isTax2Percent = mIsTax2Percent
            calculate()
        }
        btnTypeTax3.setPreventDoubleClick {
            mIsTax3Percent = !mIsTax3Percent
            this.isTax3Percent = mIsTax3Percent
            calculate()
        }
        btnTypeTax4.setPreventDoubleClick {
            mIsTax4Percent = !mIsTax4Percent
            this.isTax4Percent = mIsTax4Percent
            calculate()
        }
        btnCurrencyUnit.setPreventDoubleClick {
            // The chosen currency replaces currentCurrency and triggers a recalculation, so
            // updateResult() rewrites every amount label with the new currencyLabel.
            context?.showDialogListCurrency(lifecycle, { currency ->
                currentCurrency = currency
                this.currencyUnit = currentCurrency.shortName
                calculate()
            }, {

            })
        }
    }
}

// Xử lý nút quay lại/back event — hỗ trợ cả hardware back button và UI back button
fun TaxCalculatorFragment.backEvent() {
    // Passing the fragment as lifecycle owner ties this callback to the fragment, so it stops
    // handling back presses once the fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }

    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Navigation back happens only inside the trailing lambda given to show3LoadedInter, so the pop
 * waits for that helper to invoke it.
 */
fun TaxCalculatorFragment.onBackPressed() {
    show3LoadedInter(
        "Function-back",
        "AM_Function-Back_interstitial",
        "AM_Function-Back_interstitial2",
        "AM_Function-Back_interstitial3",
        true,
        500L,
        R.id.taxCalculatorFragment,
        false
    ) {
        findNavController().popBackStack()
    }
}

// Mở calculator dialog để nhập giá trị cho field cụ thể (amount hoặc tax)
fun TaxCalculatorFragment.openCalculator(edittext: TextView) {
    activity?.let {
        // The sheet is seeded with the field's current text. An empty result is stored as "0",
        // which keeps the later expression strings free of empty operands such as " * 10 / 100".
        PercentageCalculatorFragment(edittext.text.toString(), {
            if (it.isNotEmpty()) {
                edittext.text = it
            } else {
                edittext.text = "0"
            }
            calculate()
        }).show(
            it.supportFragmentManager,
            "bottomSheetAntiSpamFlashSetupDialog"
        )
    }
}

// Hiển thị quảng cáo banner collapsible
fun TaxCalculatorFragment.showBanner() {
    binding.apply {
        show3CollapsibleUsePriorityScript(
            "Function",
            "AM_Function_collapsible1",
            "AM_Function_collapsible2",
            "AM_Function_collapsible3",
            MainActivity.timeDelayNative,
            layoutToAttachAds = viewGroupAds,
            layoutContainAds = layoutAds
        )
    }
}

// Tính tax amount hoặc percentage từ input value
fun TaxCalculatorFragment.calculate() {
    val amount = binding.txvAmount.text.toString()
    val tax1 = binding.txvTax1.text.toString()
    val tax2 = binding.txvTax2.text.toString()
    val tax3 = binding.txvTax3.text.toString()
    val tax4 = binding.txvTax4.text.toString()
    // All four flags are raised before any evaluation starts. If an onDone runs immediately,
    // calculateTotal() still sees the other taxes pending and returns, so only the last tax to
    // finish advances to the totals.
    calculatingTax1 = true
    calculatingTax2 = true
    calculatingTax3 = true
    calculatingTax4 = true
    // In percent mode the field text is the rate and the amount is derived. For example, amount
    // 200 and tax1 "10" give "200 * 10 / 100", which is 20.
    if (mIsTax1Percent) {// Tax Percent
        tax1Percent = tax1
        Calculator.calculate(
            "$amount * $tax1 / 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax1Amount = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax1 = false
                calculateTotal()

            })
    } else {// Tax Amount
        // In amount mode the text is the tax itself and the rate is derived. For example, tax1
        // "30" with amount 200 gives "30 / 200 * 100", which is 15 percent.
        tax1Amount = tax1
        Calculator.calculate(
            "$tax1 / $amount * 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax1Percent = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax1 = false
                calculateTotal()
            })
    }

    // Tax 2 follows the same percent-or-amount rule as tax 1, with its own flag and result fields.
    if (mIsTax2Percent) {// Tax Percent
        tax2Percent = tax2
        Calculator.calculate(
            "$amount * $tax2 / 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax2Amount = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax2 = false
                calculateTotal()
            })
    } else {// Tax Amount
        tax2Amount = tax2
        Calculator.calculate(
            "$tax2 / $amount * 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax2Percent = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax2 = false
                calculateTotal()
            })
    }

    // Tax 3 uses the same rule, clearing calculatingTax3 on completion.
    if (mIsTax3Percent) {// Tax Percent
        tax3Percent = tax3
        Calculator.calculate(
            "$amount * $tax3 / 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax3Amount = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax3 = false
                calculateTotal()
            })
    } else {// Tax Amount
        tax3Amount = tax3
        Calculator.calculate(
            "$tax3 / $amount * 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax3Percent = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax3 = false
                calculateTotal()
            })
    }
    // Tax 4 is the last of the four. Whichever tax's onDone runs last is the one whose
    // calculateTotal() call gets past the barrier.
    if (mIsTax4Percent) {// Tax Percent
        tax4Percent = tax4
        Calculator.calculate(
            "$amount * $tax4 / 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax4Amount = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax4 = false
                calculateTotal()
            })
    } else {// Tax Amount
        tax4Amount = tax4
        Calculator.calculate(
            "$tax4 / $amount * 100",
            precision = PrefUtil.numberPrecision,
            onSuccess = {
                tax4Percent = it
            },
            onError = {

            }, onDone = { _, _ ->
                calculatingTax4 = false
                calculateTotal()
            })
    }
}

// Tính tổng tax percentage và tax amounts, sau đó tính tổng số tiền cần thanh toán
fun TaxCalculatorFragment.calculateTotal() {
    // Every tax callback calls this function, but it continues only after all four per-tax results
    // are in place.
    if (calculatingTax1 || calculatingTax2 || calculatingTax3 || calculatingTax4)
        return
    // Both total flags are set before either sum starts, so calculateTotalAmount() waits for both.
    // For example, rates 10, 5, 0 and 0 sum to 15.
    calculatingTaxPercentTotal = true
    calculatingTaxAmountTotal = true
    Calculator.calculate(
        "$tax1Percent + $tax2Percent + $tax3Percent + $tax4Percent",
        precision = PrefUtil.numberPrecision,
        onSuccess = {
            totalTaxPercent = it
        },
        onError = {

        }, onDone = { _, _ ->
            calculatingTaxPercentTotal = false
            calculateTotalAmount()
        })
    Calculator.calculate(
        "$tax1Amount + $tax2Amount + $tax3Amount + $tax4Amount",
        precision = PrefUtil.numberPrecision,
        onSuccess = {
            totalTaxAmount = it
        },
        onError = {

        }, onDone = { _, _ ->
            calculatingTaxAmountTotal = false
            calculateTotalAmount()
        })
}

// Tính tổng số tiền cần thanh toán được cộng với tổng tax amount
fun TaxCalculatorFragment.calculateTotalAmount() {
    // The per-tax flags are checked again, so a callback from an earlier round cannot move on
    // while a newer calculate() round is still pending.
    if (calculatingTax1 || calculatingTax2 || calculatingTax3 || calculatingTax4 ||
        calculatingTaxPercentTotal || calculatingTaxAmountTotal
    )
        return
    calculatingTotalAmount = true
    // The amount is read from the view at this moment, not from the snapshot taken in calculate().
    // For example, amount 200 plus a totalTaxAmount of 35 gives 235.
    Calculator.calculate(
        "${binding.txvAmount.text} + $totalTaxAmount",
        precision = PrefUtil.numberPrecision,
        onSuccess = {
            totalAmount = it
        },
        onError = {

        }, onDone = { _, _ ->
            calculatingTotalAmount = false
            updateResult()
        })
}

// Cập nhật giao diện hiển thị với kết quả tính toán và đơn vị tiền tệ
fun TaxCalculatorFragment.updateResult() {
    // The view is written only when no stage is pending, so the labels never mix results from
    // different stages.
    if (calculatingTax1 || calculatingTax2 || calculatingTax3 || calculatingTax4 ||
        calculatingTaxPercentTotal || calculatingTaxAmountTotal || calculatingTotalAmount
    )
        return
    binding.apply {
        // Percent labels get a " %" suffix. Amount labels below use currencyLabel, while the
        // binding's currencyUnit uses shortName.
        txvPercentTax1.text = "$tax1Percent %"
        txvPercentTax2.text = "$tax2Percent %"
        txvPercentTax3.text = "$tax3Percent %"
        txvPercentTax4.text = "$tax4Percent %"
        txvPercentTaxTotal.text = "$totalTaxPercent %"
        txvAmountTax1.text = "$tax1Amount ${currentCurrency.currencyLabel}"
        txvAmountTax2.text = "$tax2Amount ${currentCurrency.currencyLabel}"
        txvAmountTax3.text = "$tax3Amount ${currentCurrency.currencyLabel}"
        txvAmountTax4.text = "$tax4Amount ${currentCurrency.currencyLabel}"
        txvAmountTotalTax.text = "$totalTaxAmount ${currentCurrency.currencyLabel}"
        txvTotalAmount.text = "$totalAmount ${currentCurrency.currencyLabel}"
    }
}
