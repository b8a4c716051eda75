/*
 * Offers the two navigation actions that leave the splash screen, to home or to the language
 * picker. Both carry only an action id and pass no arguments.
 */
package pion.tech.calculator.framework.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)

    fun actionSplashFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_languageFragment)
  }
}
