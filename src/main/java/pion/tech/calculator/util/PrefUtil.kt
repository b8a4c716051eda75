package pion.tech.calculator.util

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's persisted settings, kept in one SharedPreferences file.
 *
 * Callers read and write the settings statically (`PrefUtil.numberPrecision`), so they live in the
 * companion object. Only the injected instance has a Context: building it (MyApplication's
 * injection, in Application.onCreate) opens the preferences, and every property needs that to have
 * happened first.
 */
@Singleton
class PrefUtil @Inject constructor(@ApplicationContext context: Context) {

    init {
        preferences = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREF_NAME = "calculator_preferences"

        private const val KEY_IS_PREMIUM = "is_premium"
        private const val KEY_NUMBER_PRECISION = "number_precision"
        private const val KEY_NUMBER_INTO_SCIENTIFIC_NOTATION = "number_into_scientific_notation"
        private const val KEY_VIBRATION_MODE = "vibration_mode"
        private const val KEY_NUMBER_OF_MESSAGE = "number_of_message"
        private const val KEY_LAST_RESET_TIME = "last_reset_time"
        private const val KEY_CHANGE_LANGUAGE_FROM_SPLASH = "is_change_language_from_splash"
        private const val KEY_CHANGE_LANGUAGE_FROM_SETTING = "is_change_language_from_setting"

        /** Decimal places kept by the calculators (setScale) unless the user chose otherwise. */
        const val DEFAULT_NUMBER_PRECISION = 10

        /** Free AI messages a day starts with. */
        const val DEFAULT_NUMBER_OF_MESSAGE = 5

        @Volatile
        private var preferences: SharedPreferences? = null

        private val prefs: SharedPreferences
            get() = preferences ?: throw IllegalStateException(
                "PrefUtil is not initialised: it is set up when MyApplication is injected"
            )

        /** Bought the premium version (no ads, unlimited AI messages). */
        var isPremium: Boolean
            get() = prefs.getBoolean(KEY_IS_PREMIUM, false)
            set(value) = prefs.edit().putBoolean(KEY_IS_PREMIUM, value).apply()

        /** Number of decimal places results are rounded to. */
        var numberPrecision: Int
            get() = prefs.getInt(KEY_NUMBER_PRECISION, DEFAULT_NUMBER_PRECISION)
            set(value) = prefs.edit().putInt(KEY_NUMBER_PRECISION, value).apply()

        /** Show large and small results in scientific notation. */
        var numberIntoScientificNotation: Boolean
            get() = prefs.getBoolean(KEY_NUMBER_INTO_SCIENTIFIC_NOTATION, false)
            set(value) = prefs.edit().putBoolean(KEY_NUMBER_INTO_SCIENTIFIC_NOTATION, value).apply()

        /** Haptic feedback on the calculator keys. */
        var vibrationMode: Boolean
            get() = prefs.getBoolean(KEY_VIBRATION_MODE, true)
            set(value) = prefs.edit().putBoolean(KEY_VIBRATION_MODE, value).apply()

        /** AI messages the free user has left. */
        var numberOfMessage: Int
            get() = prefs.getInt(KEY_NUMBER_OF_MESSAGE, DEFAULT_NUMBER_OF_MESSAGE)
            set(value) = prefs.edit().putInt(KEY_NUMBER_OF_MESSAGE, value).apply()

        /** When the AI message quota was last topped up (epoch milliseconds). */
        var lastResetTime: Long
            get() = prefs.getLong(KEY_LAST_RESET_TIME, 0L)
            set(value) = prefs.edit().putLong(KEY_LAST_RESET_TIME, value).apply()

        /** The language was changed on the first-run language screen (reached from the splash). */
        var isChangeLanguageFromSplash: Boolean
            get() = prefs.getBoolean(KEY_CHANGE_LANGUAGE_FROM_SPLASH, false)
            set(value) = prefs.edit().putBoolean(KEY_CHANGE_LANGUAGE_FROM_SPLASH, value).apply()

        /** The language was changed on the language screen opened from the settings. */
        var isChangeLanguageFromSetting: Boolean
            get() = prefs.getBoolean(KEY_CHANGE_LANGUAGE_FROM_SETTING, false)
            set(value) = prefs.edit().putBoolean(KEY_CHANGE_LANGUAGE_FROM_SETTING, value).apply()
    }
}
