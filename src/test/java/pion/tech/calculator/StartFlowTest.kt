/*
 * Checks the first-run path MainActivity takes from splash through language, onboarding and choose
 * version to home. It also covers the shortcuts: no network, a premium user, a language change,
 * and the home tabs. Each test launches its own activity through AppHarness and waits for each
 * destination id before clicking. Purchase state is read from PrefUtil. Premium is reached here
 * only through IAPConnector.purchaseForTest, because its buyIap tells every listener the purchase
 * failed.
 */
package pion.tech.calculator

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.libiap.IAPConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.nav
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.util.PrefUtil

/** The start: splash, language, onboarding, choose version and home, as MainActivity joins them. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    private fun MainActivity.view(id: Int): View = findViewById(id)!!

    /**
     * The shared path for a free first launch, returned on the choose-version screen.
     */
    private fun toChooseVersion(): MainActivity {
        val activity = AppHarness.launch().get()
        assertTrue(waitFor(activity, R.id.languageFragment))
        click(activity.view(R.id.btnOk))
        assertTrue(waitFor(activity, R.id.onboardFragment))
        click(activity.view(R.id.btnConfirm))
        assertTrue(waitFor(activity, R.id.chooseVersionFragment))
        return activity
    }

    @Test
    fun freeUserGoesFromSplashThroughLanguageOnboardingAndChooseVersionToHome() {
        // The lifecycle is driven step by step without visible(); the assertion below shows the
        // splash is still current until visible() is called.
        val controller = AppHarness.prepare().create().start().postCreate(null).resume()
        val activity = controller.get()
        assertEquals(R.id.splashFragment, nav(activity).currentDestination?.id)
        controller.visible()
        assertTrue(waitFor(activity, R.id.languageFragment))
        click(activity.view(R.id.btnOk))
        assertTrue(waitFor(activity, R.id.onboardFragment))

        val pager = activity.view(R.id.viewPager) as ViewPager2
        // There are three pages. Confirm is checked hidden on pages 0 and 1 and is visible only
        // once page 2 is reached.
        assertEquals(3, pager.adapter!!.itemCount)
        for (page in 1..2) {
            assertEquals(View.GONE, activity.view(R.id.btnConfirm).visibility)
            pager.currentItem = page
            AppHarness.settle(300)
        }
        assertEquals(View.VISIBLE, activity.view(R.id.btnConfirm).visibility)
        click(activity.view(R.id.btnConfirm))
        assertTrue(waitFor(activity, R.id.chooseVersionFragment))

        click(activity.view(R.id.btnApply))
        assertTrue(waitFor(activity, R.id.homeFragment))
        // Choosing the Basic version leaves isPremium false.
        assertFalse(PrefUtil.isPremium)
    }

    @Test
    fun withNoNetworkTheSplashGoesStraightOn() {
        // With online = false, the splash has already moved on to language by the time resume()
        // returns, with no visible() call and no wait.
        val activity = AppHarness.prepare(online = false).create().start().postCreate(null).resume().get()
        assertEquals(R.id.languageFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun anotherLanguageIsAppliedAndTheFlowGoesOnToOnboarding() {
        val controller = AppHarness.launch()
        assertTrue(waitFor(controller.get(), R.id.languageFragment))
        val list = controller.get().view(R.id.rcvLanguage) as RecyclerView
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        click(controller.get().view(R.id.btnOk))
        assertEquals("es", AppCompatDelegate.getApplicationLocales()[0]?.language)
        // This flag is set when the change is made on the first-run language screen, as opposed to
        // isChangeLanguageFromSetting.
        assertTrue(PrefUtil.isChangeLanguageFromSplash)
        // The system recreates the activity for the new locale; OK then goes on.
        controller.recreate()
        AppHarness.settle(500)
        // After recreation the language screen is shown again, and OK then moves on.
        click(controller.get().view(R.id.btnOk))
        assertTrue(waitFor(controller.get(), R.id.onboardFragment))
        // Returns to the system locale so that later tests do not start in Spanish.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun premiumAsksBillingWhichAnswersUnpaidUntilATestBuys() {
        val activity = toChooseVersion()
        // Applying with premium selected asks billing, which reports a failure, so the screen
        // stays and isPremium stays false.
        click(activity.view(R.id.btnPremiumVersion))
        click(activity.view(R.id.btnApply))
        assertEquals(R.id.chooseVersionFragment, nav(activity).currentDestination?.id)
        assertFalse(PrefUtil.isPremium)

        // The test runs on the main looper, so purchaseForTest calls every listener's
        // subscribeSuccess at once; settle lets the app's reaction run.
        IAPConnector.purchaseForTest("iapremove")
        AppHarness.settle(600)
        assertTrue(PrefUtil.isPremium)
        val relaunch = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        // The relaunch carries FLAG_ACTIVITY_CLEAR_TASK, so it replaces the existing task.
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun premiumUserGoesFromSplashStraightHome() {
        val activity = AppHarness.launch(premium = true).get()
        assertTrue(waitFor(activity, R.id.homeFragment))
        assertTrue(PrefUtil.isPremium)
        assertEquals(
            listOf(R.id.splashFragment, R.id.homeFragment),
            nav(activity).currentBackStack.value.drop(1).map { it.destination.id })
    }

    @Test
    fun homeTabsSwitchPagesAndButtonsOpenToolsAndSettings() {
        val activity = AppHarness.launch(premium = true).get()
        assertTrue(waitFor(activity, R.id.homeFragment))
        val pager = activity.view(R.id.viewPager) as ViewPager2
        // Financial and Unit select pages 1 and 2, and Math selects page 0, so the loop ends on
        // the page where it began.
        for ((tab, page) in listOf(R.id.btnFinancial to 1, R.id.btnUnit to 2, R.id.btnMath to 0)) {
            click(activity.view(tab))
            assertEquals(page, pager.currentItem)
            assertTrue(activity.view(tab).isSelected)
        }
        click(activity.view(R.id.btnBasicCalculator))
        assertTrue(waitFor(activity, R.id.basicCalculatorFragment, 3000))
        // Pops the controller directly to return to home without using the screen's own back
        // button.
        nav(activity).popBackStack()
        AppHarness.settle(500)
        click(activity.view(R.id.btnSetting))
        assertTrue(waitFor(activity, R.id.settingFragment, 3000))
    }
}
