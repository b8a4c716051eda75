package pion.tech.calculator

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pion.tech.calculator.framework.MainActivity

/**
 * The start (`mvn -B -q test -Pstart`): runs the app as a first-time user from the launcher, and
 * prints each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private var lastShown = ""

    @Test
    fun start() {
        // The splash shows until the activity is drawn; its frames then carry the app's time on.
        val controller = AppHarness.prepare().create().start().postCreate(null).resume()
        val activity = controller.get()
        show(activity)
        controller.visible()
        AppHarness.waitFor(activity, R.id.languageFragment)
        show(activity)
        press(activity, R.id.btnOk)
        AppHarness.waitFor(activity, R.id.onboardFragment)
        show(activity)
        repeat(2) {
            val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
            pager.currentItem = pager.currentItem + 1
            AppHarness.settle(500)
            show(activity)
        }
        press(activity, R.id.btnConfirm)
        AppHarness.waitFor(activity, R.id.chooseVersionFragment)
        show(activity)
        press(activity, R.id.btnApply)
        AppHarness.waitFor(activity, R.id.homeFragment)
        AppHarness.settle(1000)
        show(activity)
    }

    private fun press(activity: MainActivity, id: Int) {
        println("    [tap ${activity.resources.getResourceEntryName(id)}]")
        AppHarness.click(activity.findViewById<View>(id)!!)
    }

    private fun show(activity: MainActivity) {
        val destination = AppHarness.nav(activity).currentDestination
        val name = destination?.id?.let { activity.resources.getResourceEntryName(it) } ?: "(none)"
        val texts = AppHarness.texts(AppHarness.screen(activity)?.view)
        val shown = "== $name ==\n" + texts.joinToString("\n") { "    $it" }
        if (shown != lastShown) println(shown)
        lastShown = shown
    }
}
