/*
 * Gives the loan calculator screen two ways to go back: the system back gesture and the on-screen
 * back button. Both end in the same back-stack pop.
 */
package pion.tech.calculator.framework.presentation.loancalculator

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun LoanCalculatorFragment.backEvent() {
    // The callback is tied to this fragment's lifecycle, so it only takes back presses while the
    // fragment is at least started, and it is removed when the fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }

}

fun LoanCalculatorFragment.onBackPressed() {
    findNavController().popBackStack()
}
