/*
 * Lets the user pick an app language from a list and may preload onboarding ads.
 */
package pion.tech.calculator.framework.presentation.language

import android.view.View
import pion.tech.calculator.databinding.FragmentLanguageBinding
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.BaseFragment
import pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.colorscreen.framework.presentation.language.adapter.SettingLanguageAdapter

class LanguageFragment :
    BaseFragment<FragmentLanguageBinding>(
        FragmentLanguageBinding::inflate
    ) {

    val listLanguage: MutableList<LanguageSettingModel> = ArrayList()
    var currentLanguage: String = "en"
    var inputLanguage: String = "en"

    /**
     * Choosing a row stores its localeCode as currentLanguage and resubmits the list, so the
     * selection shown follows the last tap.
     */
    val adapter = SettingLanguageAdapter {
        currentLanguage = it.localeCode
        submitToAdapter()
    }

    override fun subscribeObserver(view: View) = Unit

    override fun init(view: View) {
        backEvent()
        getCurrentLanguage()
        initRecyclerView()
        okEvent()

        // The native ad always loads, while the dialog and native preload run only when
        // MainActivity.preload_onboard_at_language is true.
        loadNativeAds()
        if (MainActivity.preload_onboard_at_language) {
            showDialogAndPreloadNative()
        }
    }
}
