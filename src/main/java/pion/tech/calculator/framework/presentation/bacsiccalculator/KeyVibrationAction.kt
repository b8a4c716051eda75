/*
 * Forwards a pressed key's view to the fragment's keyVibration call unchanged.
 */
package pion.tech.calculator.framework.presentation.bacsiccalculator

import android.view.View

internal suspend fun keyVibrationAction(fragment: BasicCalculatorFragment, view: View) {
    fragment.keyVibration(view)
}
