/*
 * Hosts the app's navigation graph. On creation it loads currency data, starts an asynchronous
 * remote config fetch, registers a purchase listener, sets up ads, applies pending language-change
 * flags and tops up the daily message quota. Its companion object holds process-wide state that
 * other screens read, such as the remote config status, ad settings keyed by name and delay
 * values. The layout must be set before any of these steps look up the navigation host.
 */
package pion.tech.calculator.framework

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.crash.report
import com.example.libiap.IAPConnector
import com.example.libiap.SubscribeInterface
import com.example.libiap.model.ProductModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import pion.tech.calculator.R
import pion.tech.calculator.framework.presentation.home.HomeFragment
import pion.tech.calculator.util.Constant
import pion.tech.calculator.util.PrefUtil
import pion.tech.calculator.util.currency.GetCurrencyUtils
import pion.tech.calculator.util.gone
import pion.tech.calculator.util.show
import pion.tech.libads.AdsController
import pion.tech.libads.model.ConfigAds
import pion.tech.libads.utils.AdsConstant

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        enum class RemoteConfigState {
            NONE,
            LOADING,
            DONE
        }

        /**
         * Moves from NONE to LOADING when the fetch starts and to DONE when it finishes, whether
         * or not the fetch succeeded, so observers are not left waiting.
         */
        val remoteConfigState = MutableLiveData(RemoteConfigState.NONE)

        /**
         * Filled from the "config_ads" JSON and keyed by each entry's nameConfig. It is never
         * cleared, so keys from earlier fetches stay in the map.
         */
        var listConfigAds = mutableMapOf<String, ConfigAds>()

        var lastTimeShowAdsInter = 0L

        /**
         * Holds milliseconds. Keeps 4000 unless a successful fetch overwrites it.
         */
        var timeDelayNative = 4000L

        var preload_onboard_at_language: Boolean = false

        var isSkipLanguageAfterSplash : Boolean = false

        var isBlockNativeLanguage : Boolean = false

        var time_show_dialog_change_language = 4000L

        var lastActionHome: HomeFragment.HomeAction = HomeFragment.HomeAction.HOME_ACTION_BASIC_CALCULATOR
    }

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    private fun getDataRemoteConfig() {
        remoteConfig.getString("config_ads").apply {
            mapToListConfig(this)
        }

        // The remote value is in seconds, so a value of 3 becomes 3000 ms.
        timeDelayNative = remoteConfig.getLong("time_delay_native").toInt() * 1000L

        preload_onboard_at_language = remoteConfig.getBoolean(
            "preload_onboard_at_language"
        )

        // This is also converted from seconds to milliseconds, so 5 becomes 5000.
        time_show_dialog_change_language = remoteConfig.getLong(
            "time_show_dialog_change_language"
        ) * 1000L

        remoteConfigState.postValue(RemoteConfigState.DONE)

        // An empty remote value leaves the existing key in place.
        remoteConfig.getString("gemini_api_key").let {
            if (it.isNotEmpty()) {
                Constant.apiKey = it
            }
        }
    }

    private fun getNavHost(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        return navHostFragment.navController
    }

    /**
     * Runs at most once per calendar day. It raises the quota to 5 but never lowers it, so 2
     * becomes 5 and 8 stays 8.
     */
    private fun getNumberOfMessage() {
        if (hasPassNewDay()) {
            PrefUtil.lastResetTime = System.currentTimeMillis()
            if (PrefUtil.numberOfMessage < 5) {
                PrefUtil.numberOfMessage = 5
            }
        }
    }

    fun currentLanguage(): String {
        // Uses the first app-specific locale if one is set, and otherwise the system default
        // language.
        return if (AppCompatDelegate.getApplicationLocales()[0] != null) {
            AppCompatDelegate.getApplicationLocales()[0]?.language.toString()
        } else {
            Locale.getDefault().language
        }
    }

    /**
     * The splash flag is only read here. It is cleared later in goToOnBoard. A change made from
     * settings returns to the splash screen, keeping splash on the stack, and clears its own flag
     * so this happens only once.
     */
    private fun initActionLanguage() {
        if (PrefUtil.isChangeLanguageFromSplash) {
            isBlockNativeLanguage = true
        } else if (PrefUtil.isChangeLanguageFromSetting) {
            isSkipLanguageAfterSplash = true
            isBlockNativeLanguage = true
            getNavHost().popBackStack(R.id.splashFragment, false)
            PrefUtil.isChangeLanguageFromSetting = false
        }
    }

    /**
     * Returns true when the last reset fell on a different day of the year or a different year. A
     * last reset of 0 on first run always counts as a new day. The year check covers the same day
     * number in two different years.
     */
    private fun hasPassNewDay(): Boolean {
        val lastReset = Calendar.getInstance()
        lastReset.timeInMillis = PrefUtil.lastResetTime

        val today = Calendar.getInstance()

        val isToday =
            lastReset.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR) || lastReset.get(
                Calendar.YEAR
            ) != today.get(Calendar.YEAR)
        return isToday
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // This must come before initAds and initActionLanguage, because both of them find the
        // navigation host inside this layout.
        setContentView(R.layout.activity_main)
        GetCurrencyUtils.getAllCurrencies(applicationContext)
        GetCurrencyUtils.mergeCurrencyWithFlags(applicationContext)
        initRemoteConfig()
        initPurchaseIap()
        initAds()
        AdsConstant.isPremium = PrefUtil.isPremium
        Constant.isPremium = PrefUtil.isPremium

        initActionLanguage()
        getNumberOfMessage()
        report(this).showAlertDialog()
    }

    private fun initAds() {
        AdsController.init(
            this, false, arrayListOf(
                getString(R.string.admob_application_id),
                getString(R.string.mintergral_application_id),
            ), this.packageName, arrayListOf(
                "admob_id.json",
                "mintergral_id.json",
            ), lifecycle
        )

        val navHost = getNavHost()
        // Uses -1 when the graph has no current destination yet. The listener below keeps the
        // value in sync after each navigation.
        AdsController.currentDestinationId = navHost.currentDestination?.id ?: -1

        navHost.addOnDestinationChangedListener { _, destination, _ ->
            AdsController.currentDestinationId = destination.id
        }

        AdsController.instance.initResumeAds(
            lifecycle,
            listOf(
                "AM_Appresume_openad",
                "AM_Appresume_openad2",
                "AM_Appresume_openad3"
            ),
            {
                // Shows the overlay before a resume ad appears.
                findViewById<View>(R.id.viewShowOpenApp)?.show()
            },
            {
                // Hides the overlay one second after the ad is done, not right away.
                val handler = Handler()
                handler.postDelayed({
                    findViewById<View>(R.id.viewShowOpenApp)?.gone()
                }, 1000)
            },
            {

            }
        )
    }

    private fun initPurchaseIap() {
        IAPConnector.addIAPListener(object : SubscribeInterface {
            // The premium flag is stored in memory and in preferences before the relaunch, so the
            // new task reads it at startup.
            override fun subscribeSuccess(productModel: ProductModel) {
                Constant.isPremium = true
                AdsConstant.isPremium = true
                PrefUtil.isPremium = true

                // Relaunch the app so the premium state applies everywhere
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // Clearing the task after 500 ms restarts the app from its launcher activity.
                    val intent = baseContext.packageManager
                        .getLaunchIntentForPackage(baseContext.packageName)!!
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }, 500)
            }

            override fun subscribeError(error: String) {
            }
        })
    }

    private fun initRemoteConfig() {
        remoteConfigState.postValue(RemoteConfigState.LOADING)
        val configSettings = remoteConfigSettings {
            // Allows a new fetch from the server at most every 30 seconds. Values from
            // R.xml.remote_config_defaults apply until an activation succeeds.
            minimumFetchIntervalInSeconds = 30
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    getDataRemoteConfig()
                }
                remoteConfigState.postValue(RemoteConfigState.DONE)
            }
    }

    private fun mapToListConfig(dataJson: String) {
        // An empty string leaves the map unchanged. When several entries share the same
        // nameConfig, the last one wins.
        if (dataJson.isEmpty()) return
        val gson = Gson()
        val adsList: Array<ConfigAds> = gson.fromJson(
            dataJson,
            Array<ConfigAds>::class.java
        )
        for (ads in adsList.asList()) {
            listConfigAds[ads.nameConfig] = ads
        }
    }

    fun goToOnBoard() {
        val navHost = getNavHost()
        // Clearing the flag before navigating means a second call does nothing.
        if (PrefUtil.isChangeLanguageFromSplash) {
            PrefUtil.isChangeLanguageFromSplash = false
            // Any navigation exception, such as the onboarding destination not being reachable
            // from the current screen, is swallowed.
            runCatching {
                navHost.navigate(R.id.onboardFragment)
            }
        }
    }

    fun setLocale(languageCode: String) {
        // Takes a BCP 47 tag such as "vi". Setting the app locales persists the choice through
        // AppCompat and applies it to the activity.
        val appLocale = LocaleListCompat.forLanguageTags(languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
