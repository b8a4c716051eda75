/*
 * Navigation directions for LanguageFragment, whose only route leads to the onboarding fragment
 * through an action that carries no arguments.
 */
package pion.tech.calculator.framework.presentation.language

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

class LanguageFragmentDirections private constructor() {
  companion object {
    fun actionLanguageFragmentToOnboardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_languageFragment_to_onboardFragment)
  }
}
