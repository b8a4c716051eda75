/*
 * Application entry point set up for Hilt injection; on every process start it forces the light
 * theme before any screen is shown.
 */
package pion.tech.calculator

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pion.tech.calculator.util.PrefUtil

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    @Inject
    lateinit var prefUtil: PrefUtil
    override fun onCreate() {
        super.onCreate()
        // MODE_NIGHT_NO makes the light theme apply regardless of the system dark setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
