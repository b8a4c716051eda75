/*
 * Shows the loan calculator screen on its binding layout; right now it only wires back handling,
 * and it observes nothing.
 */
package pion.tech.calculator.framework.presentation.loancalculator

import android.view.View
import pion.tech.calculator.databinding.FragmentLoanCalculatorBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class LoanCalculatorFragment :
    BaseFragment<FragmentLoanCalculatorBinding>(FragmentLoanCalculatorBinding::inflate) {

    override fun init(view: View) {
        backEvent()
    }

    override fun subscribeObserver(view: View) {

    }

}
