/*
 * Lets the user pick basic or premium mode. init preloads three interstitial ads under the
 * "Chooseversion" placement. It then wires back handling, the initial view and the button
 * listeners, which are extension functions in the same package.
 */
package pion.tech.calculator.framework.presentation.chooseversion

import android.view.View
import pion.tech.calculator.databinding.FragmentChooseVersionBinding
import pion.tech.calculator.framework.presentation.common.BaseFragment
import pion.tech.calculator.framework.presentation.common.safePreloadAds

class ChooseVersionFragment :
    BaseFragment<FragmentChooseVersionBinding>(FragmentChooseVersionBinding::inflate) {

    enum class VersionMode {
        BASIC_MODE, PREMIUM_MODE
    }

    /**
     * Shared state: the two mode buttons write it and the apply button reads it to choose between
     * leaving the screen and buying. It starts as BASIC_MODE.
     */
    var currentMode = VersionMode.BASIC_MODE

    override fun init(view: View) {
        // applyEvent later passes these same three keys to show3LoadedInter.
        listOf(
            "AM_Chooseversion_interstitial1",
            "AM_Chooseversion_interstitial2",
            "AM_Chooseversion_interstitial3",
        ).forEach { safePreloadAds("Chooseversion", it) }


        backEvent()
        initView()
        basicVersionEvent()
        premiumVersionEvent()
        applyEvent()
    }

    override fun subscribeObserver(view: View) {
    }

}
