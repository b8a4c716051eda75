/*
 * Builds the settings screen: init attaches each button's behaviour through the extension
 * functions in SettingFragmentEx and writes a fixed version label, while subscribeObserver has
 * nothing to observe.
 */
package pion.tech.calculator.framework.presentation.setting

import android.view.View
import pion.tech.calculator.databinding.FragmentSettingBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment

class SettingFragment :
    BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    override fun init(view: View) {
        with(binding){
            backEvent()
            developerEvent()
            policyEvent()
            languageEvent()
            // Hides the reset button instead of attaching a click handler.
            resetIapEvent()

            "Current version: 1.0.8".also { txvVersion.text = it }
        }
    }

    override fun subscribeObserver(view: View) {}
}
