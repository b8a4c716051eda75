/*
 * Defines the settings screen's handlers as extensions on SettingFragment, each called once from
 * its init. System back and the back button both go to onBackPressed. The other buttons open a
 * developer dialog, navigate to the language screen or open the policy page in a browser.
 */
package pion.tech.calculator.framework.presentation.setting

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.calculator.R
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.openBrowser
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.showDialogDeveloperInfo

fun SettingFragment.backEvent() {
    // Tying the callback to the fragment's lifecycle keeps it active only while the fragment is
    // started and removes it when the fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}

fun SettingFragment.developerEvent() {
    binding.btnDeveloper.setPreventDoubleClickScaleView {
        // Context is null once the fragment is detached, so a late click does nothing.
        context?.let { c -> showDialogDeveloperInfo(c, lifecycle) }
    }
}

fun SettingFragment.languageEvent() {
    binding.btnLanguage.setPreventDoubleClickScaleView {
        safeNav(
            R.id.settingFragment,
            SettingFragmentDirections.actionSettingFragmentToLanguageFragment()
        )
    }
}

fun SettingFragment.onBackPressed() {
    // Returns to the destination that opened settings; the boolean result is ignored.
    findNavController().popBackStack()
}

fun SettingFragment.policyEvent() {
    binding.btnPolicy.setPreventDoubleClickScaleView {
        context?.let { c ->
            openBrowser(
                c, "https://policy.example/"
            )
        }
    }
}

fun SettingFragment.resetIapEvent() {
    // The button is hidden, so it never receives a click handler.
    binding.btnResetIap.gone()
}
