/*
 * Tests settings, changing the language from settings, and the exit dialog on a Robolectric-run
 * MainActivity. Each test starts from a fresh launch and reaches home as either a first-time free
 * user or a premium one. Navigation order is recorded by a nav-controller listener that appends
 * each destination id after the language screen opens. When the language changes, a second
 * listener is attached to the recreated activity through application lifecycle callbacks.
 * resetLocale runs after every test, so a locale set by one test does not carry into the next.
 */
package pion.tech.calculator

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.nav
import pion.tech.calculator.AppHarness.texts
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.util.PrefUtil

/**
 * Throws when the id is not in the activity's current views, so the wrong screen fails the test at
 * the lookup.
 */
private fun MainActivity.v(id: Int): View = findViewById(id)!!

/** Settings (J6), language from settings (J2) and the exit dialog (J7), from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsExitTest {
    companion object {
        /** A first-time free user's way from the launcher to home: language, onboarding, Basic version. */
        fun freeHome(controller: ActivityController<MainActivity> = AppHarness.launch()): MainActivity {
            val a = controller.get()
            for ((screen, button) in listOf(R.id.languageFragment to R.id.btnOk,
                R.id.onboardFragment to R.id.btnConfirm, R.id.chooseVersionFragment to R.id.btnApply)) {
                assertTrue(waitFor(a, screen))
                click(a.v(button))
            }
            assertTrue(waitFor(a, R.id.homeFragment))
            return a
        }
    }

    @After
    fun resetLocale() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    private fun premiumHome(): MainActivity =
        AppHarness.launch(premium = true).get().also { assertTrue(waitFor(it, R.id.homeFragment)) }

    /**
     * The returned list keeps growing as the app navigates. NavController calls a newly added
     * listener at once with the current destination, so the list starts with the language screen.
     */
    private fun toLanguage(a: MainActivity): MutableList<Int> {
        val seen = mutableListOf<Int>()
        click(a.v(R.id.btnSetting))
        click(a.v(R.id.btnLanguage))
        assertTrue(waitFor(a, R.id.languageFragment, 3000))
        nav(a).addOnDestinationChangedListener { _, d, _ -> seen += d.id }
        return seen
    }

    @Test
    fun settingsShowsVersionDeveloperPolicyAndLanguageAndBackGoesHome() {
        val a = premiumHome()
        click(a.v(R.id.btnSetting))
        assertTrue(waitFor(a, R.id.settingFragment, 3000))
        assertEquals("Current version: 1.0.8", (a.v(R.id.txvVersion) as TextView).text.toString())

        click(a.v(R.id.btnDeveloper))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The expected text is built from the app_name resource, so the check follows that string.
        assertTrue(texts(dialog.window!!.decorView).contains("Developer: the ${a.getString(R.string.app_name)} team"))
        click(dialog.findViewById(R.id.btnDialogClose)!!)
        assertFalse(dialog.isShowing)

        click(a.v(R.id.btnPolicy))
        // Robolectric records the started activity instead of opening a browser, so its intent can
        // be inspected.
        val browser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://policy.example/", browser.dataString)

        click(a.v(R.id.btnLanguage))
        assertTrue(waitFor(a, R.id.languageFragment, 3000))
        // Opened from settings, the language screen shows a back control and hides its step
        // counter.
        assertEquals(View.VISIBLE, a.v(R.id.backContainer).visibility)
        assertEquals(View.GONE, a.v(R.id.txvStep).visibility)
        click(a.v(R.id.btnBack))
        assertTrue(waitFor(a, R.id.settingFragment, 3000))
        click(a.v(R.id.btnBack))
        assertTrue(waitFor(a, R.id.homeFragment, 3000))
    }

    @Test
    fun sameLanguageFromSettingsGoesBackThroughSplashToHome() {
        val a = freeHome()
        val seen = toLanguage(a)
        click(a.v(R.id.btnOk))
        assertTrue(waitFor(a, R.id.homeFragment))
        // Keeping the same language still passes through the splash before home.
        assertEquals(listOf(R.id.languageFragment, R.id.splashFragment, R.id.homeFragment), seen)
    }

    @Test
    fun anotherLanguageFromSettingsIsAppliedAndTheRecreatedAppGoesThroughSplashToHome() {
        val controller = AppHarness.launch()
        val seen = toLanguage(freeHome(controller))
        val list = controller.get().v(R.id.rcvLanguage) as RecyclerView
        // Position 1 is a language other than the current one; the locale check below shows it is
        // Spanish.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        click(controller.get().v(R.id.btnOk))
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]?.language)
        // The flag marks the change as made from settings; the end of this test shows it is
        // cleared once the recreated app reaches home.
        assertTrue(PrefUtil.isChangeLanguageFromSetting)
        // The system recreates the activity for the new locale; its screens are followed from its onCreate on.
        controller.get().application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) {
                nav(activity as MainActivity).addOnDestinationChangedListener { _, d, _ -> seen += d.id }
            }
            override fun onActivityCreated(activity: Activity, state: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        controller.recreate()
        val a = controller.get()
        assertTrue(waitFor(a, R.id.homeFragment))
        // The old activity's listener recorded the language screen, and the new activity's
        // listener adds splash and home.
        assertEquals(listOf(R.id.languageFragment, R.id.splashFragment, R.id.homeFragment), seen)
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]?.language)
        assertFalse(PrefUtil.isChangeLanguageFromSetting)
    }

    @Test
    fun backOnHomeAsksToExitCancelStaysAndConfirmEndsTheProcess() {
        val a = premiumHome()
        // Back on home goes through the dispatcher, which shows an exit dialog instead of
        // finishing the activity.
        a.onBackPressedDispatcher.onBackPressed()
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing)
        click(first.findViewById(R.id.btnDialogCancel)!!)
        assertFalse(first.isShowing)
        assertFalse(a.isFinishing)
        assertEquals(R.id.homeFragment, nav(a).currentDestination?.id)

        a.onBackPressedDispatcher.onBackPressed()
        val second = ShadowDialog.getLatestDialog()
        // A second back builds a new dialog rather than reshowing the first.
        assertTrue(second.isShowing && second !== first)
        // exitProcess(0) would end the test JVM: a security manager turns the exit into an exception.
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission keeps the rest of the test running, including the
            // reset to null in finally.
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            val exit = assertThrows(SecurityException::class.java) {
                second.findViewById<View>(R.id.btnDialogExit)!!.performClick()
            }
            // The exception carries the exit status, which shows that the process exit was asked
            // for with 0.
            assertEquals("exit 0", exit.message)
        } finally {
            // Reset in finally so that a failing assertion does not leave exits blocked for later
            // tests.
            System.setSecurityManager(null)
        }
        // The dialog is dismissed before the exit is attempted.
        assertFalse(second.isShowing)
    }
}
