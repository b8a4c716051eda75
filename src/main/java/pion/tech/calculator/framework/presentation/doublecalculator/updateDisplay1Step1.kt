package pion.tech.calculator.framework.presentation.doublecalculator

import android.view.View

/**
 * Gives key vibration feedback for a press in the first view.
 */
fun updateDisplay1Step1(thiz: DoubleCalculatorFragment, view: View) {
    // vibrate
    thiz.keyVibration(view)
}
