/*
 * Passes the pressed view to the fragment's key vibration routine, nothing more.
 */
package pion.tech.calculator.framework.presentation.doublecalculator

import android.view.View

fun updateDisplay1Vibrate(fragment: DoubleCalculatorFragment, view: View) {
    // vibrate
    fragment.keyVibration(view)
}
