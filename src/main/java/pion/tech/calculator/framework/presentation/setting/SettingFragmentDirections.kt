/*
 * Supplies the single navigation action out of the settings screen, built as an id-only
 * NavDirections with no arguments.
 */
package pion.tech.calculator.framework.presentation.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.calculator.R

/**
 * The private constructor leaves the companion factory as the only way to use this class.
 */
class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingFragmentToLanguageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_languageFragment)
  }
}
