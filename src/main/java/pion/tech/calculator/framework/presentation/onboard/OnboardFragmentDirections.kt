/*
 * Supplies the navigation action from onboarding to the version-choice screen; the private
 * constructor leaves the companion factory as the only way in.
 */
package pion.tech.calculator.framework.presentation.onboard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

class OnboardFragmentDirections private constructor() {
    companion object {
        fun actionOnboardFragmentToChooseVersionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboardFragment_to_chooseVersionFragment)
    }
}
