/*
 * These extension functions give ChooseVersionFragment its behavior. The mode buttons set
 * currentMode and mirror it into binding.mode, and apply acts on that mode. In basic mode, an
 * interstitial flow runs before going home if the previous back-stack entry is onboarding;
 * otherwise the screen just pops. In premium mode it starts a purchase of "iapremove".
 */
package pion.tech.calculator.framework.presentation.chooseversion

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.example.libiap.IAPConnector
import pion.tech.calculator.R
import pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode
import pion.tech.calculator.framework.presentation.common.show3LoadedInter
import pion.tech.calculator.util.setPreventDoubleClick
import pion.tech.calculator.util.setPreventDoubleClickScaleView

fun ChooseVersionFragment.basicVersionEvent() {
    binding.btnBasicVersion.setPreventDoubleClick {
        currentMode = VersionMode.BASIC_MODE
        binding.mode = currentMode
    }
}

fun ChooseVersionFragment.applyEvent() {
    binding.btnApply.setPreventDoubleClickScaleView {
        if (currentMode == VersionMode.BASIC_MODE) {
            val isFromOnboard = findNavController().previousBackStackEntry?.destination?.id == R.id.onboardFragment
            if (isFromOnboard) {
                show3LoadedInter(
                    "Chooseversion",
                    "AM_Chooseversion_interstitial1",
                    "AM_Chooseversion_interstitial2",
                    "AM_Chooseversion_interstitial3",
                    isShowLoadingView = true,
                    500L,
                    destinationToShowAds = R.id.chooseVersionFragment,
                    false,
                    7000L,
                    navOrBack = {
                        safeNavNoResume(R.id.chooseVersionFragment, ChooseVersionFragmentDirections.actionChooseVersionFragmentToHomeFragment())
                    }
                )
            } else {
                // When the screen was opened from anywhere other than onboarding, basic mode
                // simply returns to the earlier screen.
                findNavController().popBackStack()
            }
        } else {
            // Does nothing while the fragment has no activity, since activity is null then.
            activity?.let { IAPConnector.buyIap(it, "iapremove") }
        }
    }
}

fun ChooseVersionFragment.backEvent() {
    // The callback is tied to the fragment's lifecycle and stays enabled, so it takes every back
    // press while the fragment is active, and onBackPressed alone decides what happens.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
}

fun ChooseVersionFragment.initView() {
    binding.mode = currentMode

    // The two prices come from different products: giaGach from "iapgiagach" and giaThat from
    // "iapremove". Either stays null if no product is found.
    val productIapGachNgang = IAPConnector.getProductById("iapgiagach")
    binding.giaGach = productIapGachNgang?.formattedPrice

    val productIapRemove = IAPConnector.getProductById("iapremove")
    binding.giaThat = productIapRemove?.formattedPrice
}

fun ChooseVersionFragment.onBackPressed() {
    val isFromOnboard = findNavController().previousBackStackEntry?.destination?.id == R.id.onboardFragment
    // Doing nothing here keeps the user on this screen after onboarding, so apply becomes the only
    // way out.
    if (!isFromOnboard) {
        findNavController().popBackStack()
    }
}

fun ChooseVersionFragment.premiumVersionEvent() {
    binding.btnPremiumVersion.setPreventDoubleClick {
        currentMode = VersionMode.PREMIUM_MODE
        binding.mode = currentMode
    }
}
