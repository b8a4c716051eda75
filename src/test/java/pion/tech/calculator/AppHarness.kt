package pion.tech.calculator

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.example.libiap.IAPConnector
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.util.Constant
import pion.tech.libads.AdsController
import pion.tech.libads.utils.AdsConstant

/** Starts the app in Robolectric as the launcher does, and drives it as a user would. */
object AppHarness {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Starts MainActivity from the launcher intent; [online] false takes the network away first,
     * [premium] has the test buy "iapremove" from the billing stand-in first.
     */
    fun launch(online: Boolean = true, premium: Boolean = false): ActivityController<MainActivity> =
        prepare(online, premium).setup()

    /** The launcher's MainActivity, not yet created, in a process started afresh. */
    fun prepare(online: Boolean = true, premium: Boolean = false): ActivityController<MainActivity> {
        resetProcessState()
        if (premium) IAPConnector.purchaseForTest("iapremove")
        // The manifest merger's FirebaseInitProvider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pion.tech.calculator.firebaseinitprovider")
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        return Robolectric.buildActivity(MainActivity::class.java, intent)
    }

    /** Lets [millis] of app time pass, with short real pauses for the background threads. */
    fun settle(millis: Long = 1000) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(5)
            left -= step
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController

    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Settles until the current destination is [id], for at most [millis]. */
    fun waitFor(activity: MainActivity, id: Int, millis: Long = 30000): Boolean {
        var waited = 0L
        while (nav(activity).currentDestination?.id != id && waited < millis) {
            settle(200)
            waited += 200
        }
        return nav(activity).currentDestination?.id == id
    }

    /** The texts of the shown views under [view], in layout order. */
    fun texts(view: View?): List<String> {
        if (view == null || view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    fun click(view: View) {
        view.performClick()
        settle(600)
    }

    /** Static state outlives an activity and, in Robolectric, a test: start each run afresh. */
    private fun resetProcessState() {
        FirebaseApp.clearInstancesForTest()
        clearPending(MainActivity.remoteConfigState)
        MainActivity.remoteConfigState.value = MainActivity.Companion.RemoteConfigState.NONE
        MainActivity.listConfigAds.clear()
        MainActivity.isSkipLanguageAfterSplash = false
        MainActivity.isBlockNativeLanguage = false
        Constant.isPremium = false
        AdsConstant.isPremium = false
        AdsController.isBlockOpenAds = false
        for (name in listOf("listeners", "bought")) {
            IAPConnector::class.java.getDeclaredField(name).apply { isAccessible = true }
                .let { (it.get(IAPConnector) as MutableCollection<*>).clear() }
        }
        IAPConnector::class.java.getDeclaredField("purchases").apply { isAccessible = true }
            .let { clearPending(it.get(IAPConnector) as MutableLiveData<*>); (it.get(IAPConnector) as MutableLiveData<*>).value = null }
    }

    /** A postValue whose task died with the last test's looper would block every later one. */
    private fun clearPending(data: LiveData<*>) {
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(data, notSet)
    }
}
