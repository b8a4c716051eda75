/*
 * Extension functions that run the language picker screen for LanguageFragment. They build the
 * fixed list of offered languages with the active one marked, show either a step label or a back
 * button, and show or preload ads chosen by entries in MainActivity.listConfigAds. Each flow
 * checks whether the previous back stack entry is the settings screen. currentLanguage and
 * inputLanguage are set by getCurrentLanguage, and the list and okEvent both compare against them.
 * okEvent either navigates on when nothing changed, or stores the origin of the change in PrefUtil
 * and calls setLocale; showDialogAndPreloadNative later reads the splash flag to decide whether to
 * show a dialog.
 */
package pion.tech.calculator.framework.presentation.language

import android.os.Handler
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import pion.tech.calculator.R
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.common.safePreloadAds
import pion.tech.calculator.framework.presentation.common.show3NativeUsePriorityScript
import pion.tech.calculator.framework.presentation.common.showBannerCollapsible
import pion.tech.calculator.framework.presentation.common.showNative
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.setPreventDoubleClickScaleView
import pion.tech.calculator.util.show
import pion.tech.calculator.util.showDialogChangingLanguage
import pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel
import pion.tech.libads.model.ConfigNative

/**
 * fromSetting is read once, when this runs, and both the back callback and the button setup use
 * that value.
 */
fun LanguageFragment.backEvent() {
    val fromSetting = findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
    // Back is only allowed when the screen was opened from settings
    activity?.onBackPressedDispatcher?.addCallback(
        this,
        true
    ) {
        // The callback is registered enabled, with this fragment as its lifecycle owner, so it
        // takes every back press while the fragment is active; when fromSetting is false the press
        // is consumed and nothing happens.
        if (fromSetting) {
            findNavController().popBackStack()
        }
    }
    // Opened from settings, the step label is hidden and a back button is shown; otherwise the
    // label shows and the back container is hidden.
    if (fromSetting) {
        binding.txvStep.gone()
        binding.backContainer.show()
        binding.btnBack.setPreventDoubleClickScaleView {
            findNavController().popBackStack()
        }
    } else {
        binding.txvStep.show()
        binding.backContainer.gone()
    }
}

fun LanguageFragment.createListLanguage() {
    // Clearing first lets this be called again without duplicate entries; it adds 15 fixed entries
    // in display order.
    listLanguage.clear()
    // english
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/us.png",
            "English", "en", currentLanguage == "en"
        )
    )
    // spanish
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/es.png",
            "Español", "es", currentLanguage == "es"
        )
    )
    // arabic
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/sa.png",
            "عربي", "ar", currentLanguage == "ar"
        )
    )
    // portuguese
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/pt.png",
            "Português", "pt", currentLanguage == "pt"
        )
    )
    // french
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/fr.png",
            "Français", "fr", currentLanguage == "fr"
        )
    )
    // german
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/de.png",
            "Deutsch", "de", currentLanguage == "de"
        )
    )
    // china
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/cn.png",
            "中國人", "zh", currentLanguage == "zh"
        )
    )
    // korean
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/kr.png",
            "한국인", "ko", currentLanguage == "ko"
        )
    )
    // japanese
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/jp.png",
            "日本人", "ja", currentLanguage == "ja"
        )
    )
    // russian
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/ru.png",
            "Pусский", "ru", currentLanguage == "ru"
        )
    )
    // vietnamese
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/vn.png",
            "Việt Nam", "vi", currentLanguage == "vi"
        )
    )
    // thailand
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/th.png",
            "ไทย", "th", currentLanguage == "th"
        )
    )
    // turkey
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/tr.png",
            "Türkçe", "tr", currentLanguage == "tr"
        )
    )
    // hindi
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/in.png",
            "हिंदी", "hi", currentLanguage == "hi"
        )
    )
    // uzbek
    listLanguage.add(
        LanguageSettingModel(
            "https://flagcdn.com/w320/uz.png",
            "O'zbek", "uz", currentLanguage == "uz"
        )
    )
}

/**
 * The first build gives the membership check a list to search, and the second rebuilds it so the
 * selected flags match the final currentLanguage. For example, if the activity reports "fi", which
 * is not listed, both fields become "en" and only English is marked.
 */
fun LanguageFragment.getCurrentLanguage() {
    createListLanguage()
    currentLanguage = (activity as MainActivity).currentLanguage()
    // inputLanguage keeps the language on entry, and okEvent compares it against currentLanguage
    // to tell whether the user picked something else.
    inputLanguage = currentLanguage
    // Fall back to English when the current language is not in the list
    if (listLanguage.firstOrNull { it.localeCode == currentLanguage } == null) {
        currentLanguage = "en"
        inputLanguage = currentLanguage
    }
    createListLanguage()
}

fun LanguageFragment.initRecyclerView() {
    binding.rcvLanguage.layoutManager = LinearLayoutManager(context)
    binding.rcvLanguage.adapter = adapter
    // With no item animator, resubmitting a list where only the selected flags changed redraws
    // rows without change animations.
    binding.rcvLanguage.itemAnimator = null
    submitToAdapter()
}

/**
 * When isBlockNativeLanguage is set, this call loads nothing and clears the flag, so only the next
 * call loads ads.
 */
fun LanguageFragment.loadNativeAds() {
    if (!MainActivity.isBlockNativeLanguage) {
        val configAds = MainActivity.listConfigAds["Language"]

        val idType = configAds?.type

        // A missing "Language" config, or a type other than "native" or "banner_collapsible",
        // shows no ad.
        configAds?.let { configAd ->
            if (idType == "native") {
                // The default config passes a "360:94" ratio and the inflated medium native
                // layout; getConfigNative returns the config whose ratio, adChoice and view are
                // used below.
                val config = configAd.getConfigNative(
                    context,
                    ConfigNative(
                        "360:94",
                        0,
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                    )
                )
                if (configAd.network == "mintergral") {
                    showNative(
                        "Language",
                        "Mintergral_Onboarding_native",
                        ratioView = config.ratio,
                        adChoice = config.adChoice,
                        layoutToAttachAds = binding.layoutAds,
                        layoutContainAds = binding.layoutAds,
                        viewAdsInflateFromXml = config.viewAds!!
                    )
                } else {
                    // For every other network, three ad ids are passed in priority order, together
                    // with MainActivity.timeDelayNative.
                    show3NativeUsePriorityScript(
                        "Language",
                        "AM_Language_native_small1",
                        "AM_Language_native_small2",
                        "AM_Language_native_small3",
                        MainActivity.timeDelayNative,
                        config.adChoice,
                        config.ratio,
                        binding.layoutAds,
                        binding.layoutAds,
                        config.viewAds!!
                    )
                }
            }  else if (idType == "banner_collapsible") {
                showBannerCollapsible(
                    "Language",
                    "AM_Language_collapsible1",
                    "360:70",
                    binding.layoutAds,
                    binding.layoutAds
                )
            }
        }
    } else MainActivity.isBlockNativeLanguage = false
}

fun LanguageFragment.okEvent() {
    binding.btnOk.setPreventDoubleClickScaleView {
        // fromSetting is read at click time, so it reflects the back stack when the button is
        // pressed.
        val fromSetting =
            navController.previousBackStackEntry?.destination?.id == R.id.settingFragment
        // Any failure during navigation or the locale change is logged, leaving the user on this
        // screen.
        try {
            // No change of language: from settings, the stack is popped back to splashFragment and
            // that destination is kept, with isSkipLanguageAfterSplash set; otherwise the flow
            // moves on to onboarding.
            if (currentLanguage == inputLanguage) {
                if (fromSetting) {
                    MainActivity.isSkipLanguageAfterSplash = true
                    findNavController().popBackStack(R.id.splashFragment, false)
                } else {
                    safeNav(
                        R.id.languageFragment,
                        LanguageFragmentDirections.actionLanguageFragmentToOnboardFragment()
                    )
                }
            } else {
                // The origin flag is stored before setLocale, and showDialogAndPreloadNative reads
                // PrefUtil.isChangeLanguageFromSplash to decide whether to show the
                // changing-language dialog.
                if (fromSetting) {
                    PrefUtil.isChangeLanguageFromSetting = true
                } else {
                    PrefUtil.isChangeLanguageFromSplash = true
                }
                (activity as MainActivity).setLocale(currentLanguage)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

fun LanguageFragment.preloadOnBoardAds() {
    val fromSetting =
        findNavController().previousBackStackEntry?.destination?.id == R.id.settingFragment
    // Opened from settings, no onboarding ads are preloaded.
    if (fromSetting) return

    // Uses the same type and network branching as loadNativeAds, but under the "Onboarding" key,
    // and preloads ads instead of showing them.
    val configAds = MainActivity.listConfigAds["Onboarding"]

    val idType = configAds?.type

    configAds?.let { configAd ->
        if (idType == "native") {
            val config = configAd.getConfigNative(
                context,
                ConfigNative(
                    "360:94",
                    0,
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_native_medium_logotop_ctabot, null)
                )
            )
            if (configAd.network == "mintergral") {
                safePreloadAds("Onboarding", "Mintergral_Onboarding_native", config.adChoice)
            } else {
                // All three priority ids are preloaded, to match the three-ad priority display
                // used for non-Mintergral networks.
                safePreloadAds("Onboarding", "AM_Onboarding_native_small1", config.adChoice)
                safePreloadAds("Onboarding", "AM_Onboarding_native_small2", config.adChoice)
                safePreloadAds("Onboarding", "AM_Onboarding_native_small3", config.adChoice)
            }
        } else if (idType == "banner_collapsible") {
            safePreloadAds("Onboarding", "AM_Onboarding_collapsible1")
        }
    }
}

fun LanguageFragment.showDialogAndPreloadNative() {
    // This flag is only read here, not reset.
    if (PrefUtil.isChangeLanguageFromSplash) {
        // The dialog is tied to the fragment lifecycle, and preloading starts while it is visible.
        val dialog = context?.showDialogChangingLanguage(lifecycle)
        preloadOnBoardAds()
        // After MainActivity.time_show_dialog_change_language ms, the dialog is dismissed and
        // onboarding opens; if the activity is null by then, the navigation is skipped.
        Handler().postDelayed({
            dialog?.dismiss()
            (activity as MainActivity?)?.goToOnBoard()
        }, MainActivity.time_show_dialog_change_language)
    } else {
        preloadOnBoardAds()
    }
}

fun LanguageFragment.submitToAdapter() {
    // A new list of new model objects is built, and each selected flag is recomputed from
    // currentLanguage. For example, with "fr" only Français is marked, even if the stored entries
    // carry old flags.
    val list = mutableListOf<LanguageSettingModel>()
    for (lang in listLanguage) {
        list.add(
            LanguageSettingModel(
                lang.thumbnail, lang.nameCountry, lang.localeCode, currentLanguage == lang.localeCode
            )
        )
    }
    adapter.submitList(list)
}
