/*
 * Passes the given view to keyVibration for key-press vibration feedback.
 */
package pion.tech.calculator.framework.presentation.percentage.bottomsheet

import android.view.View

private fun PercentageCalculatorFragment.vibrateKey(view: View) {
    keyVibration(view)
}
