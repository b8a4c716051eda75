/*
 * Gives the single navigation action from the version screen to home, as argument-free
 * NavDirections. The private constructor leaves the companion factory as the only entry point.
 */
package pion.tech.calculator.framework.presentation.chooseversion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

class ChooseVersionFragmentDirections private constructor() {
  companion object {
    fun actionChooseVersionFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseVersionFragment_to_homeFragment)
  }
}
