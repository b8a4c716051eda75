package pion.tech.calculator

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pion.tech.calculator.AppHarness.click
import pion.tech.calculator.AppHarness.texts
import pion.tech.calculator.AppHarness.waitFor
import pion.tech.calculator.ConverterTest.Companion.home
import pion.tech.calculator.ConverterTest.Companion.pick
import pion.tech.calculator.ConverterTest.Companion.shown
import pion.tech.calculator.ConverterTest.Companion.type
import pion.tech.calculator.framework.MainActivity
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.adapter.CurrencyConverterTabViewPagerAdapter
import pion.tech.calculator.framework.presentation.currencyconverter.viewpager.viewextension.updateListValue
import pion.tech.calculator.util.currency.GetCurrencyUtils

/**
 * Home → Financial → Currency converter. The app's requests to cdn.jsdelivr.net go through the
 * JVM's HTTPS proxy settings to a MockWebServer that tunnels them and answers as that host.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyTest {
    private val server = MockWebServer()
    private val api = "/npm/@fawazahmed0/currency-api"
    private val bodies = mapOf(
        "$api@latest/v1/currencies.min.json" to """{"usd":"US Dollar","eur":"Euro","gbp":"British Pound"}""",
        "$api@latest/v1/currencies/usd.json" to """{"date":"2025-01-02","usd":{"usd":1,"eur":0.5,"gbp":0.8}}""",
        "$api@latest/v1/currencies/gbp.json" to """{"date":"2025-01-02","gbp":{"eur":0.625,"gbp":1,"usd":1.25}}""",
        // An old day's rates, as the host keeps them under the day's version.
        "$api@2024-03-02/v1/currencies/usd.json" to """{"date":"2024-03-02","usd":{"eur":0.9,"gbp":0.7}}""",
        "$api@2024-03-02/v1/currencies/gbp.json" to """{"date":"2024-03-02","gbp":{"eur":1.3,"usd":1.4}}""")

    /** Starts the app with the rate server [up] (or its port closed) and opens the currency converter from home. */
    private fun open(up: Boolean = true, premium: Boolean = true): MainActivity {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true)
        server.dispatcher = object : Dispatcher() {
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            override fun dispatch(request: RecordedRequest) = if (request.method == "CONNECT") peek()
                else bodies[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        server.start()
        if (!up) server.shutdown()
        System.setProperty("https.proxyHost", server.hostName)
        System.setProperty("https.proxyPort", server.port.toString())
        GetCurrencyUtils.listCurrencyConverter.clear() // a process started afresh has no rates yet, nor a rate client
        GetCurrencyUtils::class.java.getDeclaredField("rateClient").apply { isAccessible = true }.set(null, null)
        // MainActivity asks for the rates as it starts; they come on the network's threads, in real time.
        // OkHttp's timeouts run on Robolectric's clock here, so app time keeps to real time till they are in.
        // The list is filled one currency at a time.
        val a = home(premium) {
            for (i in 1..100) if (GetCurrencyUtils.listCurrencyConverter.size < 3 && (up || i <= 20)) fetch(1)
        }
        click(a.findViewById(R.id.btnFinancial)!!)
        click(a.findViewById(R.id.btnCurrencyConverter)!!)
        assertTrue(waitFor(a, R.id.currencyConverterFragment, 5000))
        return a
    }

    @After
    fun stop() = server.shutdown()

    companion object {
        /** The server's certificate, made once: the trust store, once read, is kept for the run. */
        private val cert by lazy {
            HeldCertificate.Builder().addSubjectAlternativeName("cdn.jsdelivr.net").build().also { cert ->
                val store = File.createTempFile("trust", ".p12")
                store.outputStream().use {
                    KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("test", cert.certificate) }
                        .store(it, "test".toCharArray())
                }
                System.setProperty("javax.net.ssl.trustStore", store.path)
                System.setProperty("javax.net.ssl.trustStorePassword", "test")
                // Read once here: the JDK's trust store cache can hand two clients that set up at once,
                // as the app's two do, the store from before the change.
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).init(null as KeyStore?)
            }
        }
    }

    /** Lets [steps] twentieths of a second pass, in real time too, for the network's threads. */
    private fun fetch(steps: Int = 40) = repeat(steps) { Thread.sleep(50); AppHarness.settle(50) }

    private fun openOneView() = open().also { click(it.findViewById(R.id.btnOneView)!!); fetch() }
    private fun MainActivity.row(i: Int) = findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(i)
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun oneView(a: MainActivity) = listOf(a.text(R.id.txvFirstValue), a.text(R.id.txvRate), a.text(R.id.txvSecondValue))

    @Test
    fun listViewConvertsOneAmountIntoEveryListedCurrencyAndRefreshResetsIt() {
        val a = open()
        click(a.row(1).findViewById(R.id.btnAddItem)!!)
        pick("Euro")
        click(a.row(0).findViewById(R.id.txvInputValue)!!)
        type(a, "C10=")
        assertEquals(listOf("usd (US Dollar)", "10", "eur (Euro)", "5", "Add"), shown(a).drop(3))
        click(a.row(1).findViewById(R.id.txvInputValue)!!)
        type(a, "C4=")
        assertEquals(listOf("usd (US Dollar)", "8", "eur (Euro)", "4", "Add"), shown(a).drop(3))
        click(a.findViewById(R.id.btnRefresh)!!)
        assertEquals(listOf("usd (US Dollar)", "8", "Add"), shown(a).drop(3))
    }

    @Test
    fun listViewAddsAndRemovesCurrencies() {
        val a = open()
        click(a.row(1).findViewById(R.id.btnAddItem)!!)
        pick("British Pound")
        assertEquals(listOf("usd (US Dollar)", "0", "gbp (British Pound)", "0", "Add"), shown(a).drop(3))
        click(a.row(0).findViewById(R.id.btnChangeUnit)!!)
        pick("US Dollar")
        assertEquals(listOf("gbp (British Pound)", "0", "Add"), shown(a).drop(3))
    }

    /** A currency removed while the rows are being worked out (the main thread busy meanwhile) stays removed. */
    @Test
    fun listViewKeepsARemovalMadeWhileTheRowsAreWorkedOut() {
        val a = open()
        val holder = (a.findViewById<ViewPager2>(R.id.viewPager)!!.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(0) as CurrencyConverterTabViewPagerAdapter.ListViewViewHolder
        for (update in listOf({ holder.updateListValue() }, { holder.updateListValue("0", 0) })) {
            click(a.row(1).findViewById(R.id.btnAddItem)!!)
            pick("British Pound")
            click(a.row(1).findViewById(R.id.btnChangeUnit)!!)
            update()
            Thread.sleep(500)
            pick("British Pound")
            assertEquals(listOf("usd (US Dollar)", "0", "Add"), shown(a).drop(3))
        }
    }

    @Test
    fun oneViewConvertsBetweenTwoCurrenciesFromEitherSide() {
        val a = openOneView()
        assertEquals(listOf("USD", "US Dollar", "0", "Rate", "0.5", "EUR", "Euro", "0"), shown(a).drop(3).take(8))
        click(a.findViewById(R.id.txvFirstValue)!!)
        type(a, "C10=")
        assertEquals(listOf("10", "0.5", "5"), oneView(a))
        click(a.findViewById(R.id.txvSecondValue)!!)
        type(a, "C8=")
        assertEquals(listOf("16", "0.5", "8"), oneView(a))
    }

    @Test
    fun oneViewChangesEitherCurrencyByItsFlagButRefusesOneAlreadyShown() {
        val a = openOneView()
        click(a.findViewById(R.id.txvFirstValue)!!)
        type(a, "C10=")
        click(a.findViewById(R.id.imvFlag1)!!)
        pick("Euro")
        assertEquals(listOf("USD", "US Dollar", "10", "Rate", "0.5", "EUR", "Euro", "5"), shown(a).drop(3).take(8))
        click(a.findViewById(R.id.imvFlag1)!!)
        pick("British Pound")
        fetch()
        assertEquals(listOf("GBP", "British Pound", "10", "Rate", "0.625", "EUR", "Euro", "6.25"), shown(a).drop(3).take(8))
        click(a.findViewById(R.id.imvFlag2)!!)
        pick("US Dollar")
        fetch()
        assertEquals(listOf("GBP", "British Pound", "5", "Rate", "1.25", "USD", "US Dollar", "6.25"), shown(a).drop(3).take(8))
        // Three pairs asked for, and still one cache for the rates beside the two lists' own.
        assertEquals(3, a.cacheDir.list()!!.count { it.startsWith("http-") })
    }

    @Test
    fun oneViewTakesACustomRateAndRefreshRestoresTheFetchedOne() {
        val a = openOneView()
        click(a.findViewById(R.id.txvFirstValue)!!)
        type(a, "C10=")
        click(a.findViewById(R.id.txvRate)!!)
        type(a, "C2=")
        assertEquals(listOf("10", "2", "20"), oneView(a))
        click(a.findViewById(R.id.btnRefresh)!!)
        assertEquals(listOf("10", "0.5", "5"), oneView(a))
    }

    @Test
    fun theTwoButtonsSwitchViewsForAFreeUser() {
        val a = open(premium = false)
        val pager = a.findViewById<ViewPager2>(R.id.viewPager)!!
        click(a.findViewById(R.id.btnOneView)!!)
        fetch()
        assertEquals(1, pager.currentItem)
        assertTrue(a.findViewById<TextView>(R.id.btnOneView)!!.isSelected)
        click(a.findViewById(R.id.btnListView)!!)
        assertEquals(0, pager.currentItem)
        assertTrue(a.findViewById<TextView>(R.id.btnListView)!!.isSelected)
    }

    @Test
    fun withTheServerDownTheScreenOpensAndStaysEmpty() {
        val a = open(up = false)
        AppHarness.settle(2000)
        assertEquals(listOf("Currency converter", "List", "Two currencies", "()", "0", "Add"), shown(a))
        click(a.row(1).findViewById(R.id.btnAddItem)!!)
        assertEquals("Nothing to show yet. Check your internet connection and try again.",
            texts(ShadowDialog.getLatestDialog().findViewById(R.id.txvDialogEmpty)).single())
        ShadowDialog.getLatestDialog().dismiss()
        click(a.findViewById(R.id.btnOneView)!!)
        fetch()
        assertEquals(listOf("0", "1", "0"), oneView(a))
    }
}
