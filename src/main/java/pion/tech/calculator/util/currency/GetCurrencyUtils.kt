/*
 * Loads currency names and USD-based rates over HTTP and pairs currency codes with country flags
 * from an asset file, storing results in the companion's shared list and map. getAllCurrencies
 * fires two requests at once, and whichever response arrives second builds listCurrencyConverter
 * through createListConverter, which joins names onto rates. getRate fetches one currency's rate
 * table and hands a single rate to the main thread. mergeCurrencyWithFlags fills mapFlags in the
 * background. None of these return data directly, so callers read the companion fields after the
 * work finishes.
 */
package pion.tech.calculator.util.currency

import android.content.Context
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormatSymbols
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.Call
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import pion.tech.calculator.business.domain.ConverterModel
import pion.tech.calculator.util.getAllFlags

class GetCurrencyUtils {
    companion object {
        const val BASE_ALL_CURRENCY_URL =
            "https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/currencies.min.json"

        /**
         * getRate appends the lowercase-free code as given plus ".json", so "eur" requests the
         * eur.json table under this prefix.
         */
        const val BASE_RATE_URL =
            "https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/currencies/"
        const val BASE_USD_URL =
            "https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/currencies/usd.json"

        /**
         * Keyed by the first slash-separated field of an asset line, holding the flag of the first
         * country that matched that line.
         */
        val mapFlags = mutableMapOf<String, String>() // <currency, flag>
        /**
         * Refilled by createListConverter and also used as the lock that orders the two callbacks
         * in getAllCurrencies.
         */
        val listCurrencyConverter = mutableListOf<ConverterModel>()
        /** getRate's client, kept for the process once made. */
        private var rateClient: OkHttpClient? = null
        /**
         * Returns at once; the converter list is filled only after both responses arrive, and
         * stays untouched if either request fails.
         */
        fun getAllCurrencies(context: Context) {
            var listCurrency = mutableListOf<Currency>()
            var listBaseCurrency = mutableListOf<BaseCurrency>()

            // Read and written only inside the synchronized block, so exactly one callback sees
            // both flags true.
            var isListCurrencyDone = false
            var isListBaseCurrencyDone = false

            // The coroutine only builds the client and enqueues the call; OkHttp runs the callback
            // on its own threads.
            CoroutineScope(Dispatchers.IO).launch {


                val cacheDir = File(context.cacheDir, "http-all-currency-cache")
                // 10 * 1024 * 1024 = 10,485,760 bytes, in a directory separate from the other two
                // caches.
                val cache = Cache(cacheDir, 10 * 1024 * 1024) // 10 MB cache size
                val client =
                    OkHttpClient.Builder().cache(cache).addInterceptor { chain ->
                        val request = chain.request()
                        val cacheControl =
                            CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build()
                        val newRequest =
                            request.newBuilder()
                                .header("Cache-Currency", cacheControl.toString())
                                .build()
                        chain.proceed(newRequest)
                    }.build()

                val request =
                    Request.Builder().url(BASE_ALL_CURRENCY_URL).build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body becomes "", which makes JSONObject throw inside
                        // jsonToCurrencyList and yields an empty list.
                        val json = response.body?.string() ?: ""
                        val cleanJson = json.trimIndent()
                        Log.d("CHECKJSON", "onResponse: $cleanJson ")
                        // Filled before the flag is set under the lock, so the other callback
                        // finds it complete when it builds.
                        listCurrency.addAll(jsonToCurrencyList(cleanJson))
                        // Under one lock, so the later callback sees both flags and builds the list alone.
                        synchronized(listCurrencyConverter) {
                            isListCurrencyDone = true
                            if (isListBaseCurrencyDone) {
                                createListConverter(listCurrency, listBaseCurrency)
                            }
                        }
                    }
                })
            }
            CoroutineScope(Dispatchers.IO).launch {


                val cacheDir = File(context.cacheDir, "http-base-currency-cache")
                val cache = Cache(cacheDir, 10 * 1024 * 1024) // 10 MB cache size
                val client =
                    OkHttpClient.Builder().cache(cache).addInterceptor { chain ->
                        val request = chain.request()
                        val cacheControl =
                            CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build()
                        val newRequest =
                            request.newBuilder()
                                .header("Cache-Base-Currency", cacheControl.toString())
                                .build()
                        chain.proceed(newRequest)
                    }.build()

                val request =
                    Request.Builder().url(BASE_USD_URL).build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val json = response.body?.string() ?: ""
                        val cleanJson = json.trimIndent()
                        // Reads the entries of the "usd" object, one BaseCurrency per code.
                        listBaseCurrency.addAll(extractBaseCurrencies(cleanJson))
                        synchronized(listCurrencyConverter) {
                            isListBaseCurrencyDone = true
                            if (isListCurrencyDone) {
                                createListConverter(listCurrency, listBaseCurrency)
                            }
                        }
                    }

                })
            }

        }

        fun getRate(
            context: Context,
            firstCurrency: String,
            secondCurrency: String,
            onDone: (Double) -> Unit
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // One client and one cache directory, made on the first call, serve every pair:
                // the cache tells the requests apart by URL.
                val client = synchronized(this@Companion) {
                    // Later calls skip this block and reuse the stored client, so context from
                    // later calls is not used for the cache.
                    rateClient ?: run {
                        val cacheDir = File(context.cacheDir, "http-rate-cache")
                        // 1024 * 1024 = 1,048,576 bytes.
                        val cache = Cache(cacheDir, 1024 * 1024) // 1 MB cache size
                        OkHttpClient.Builder().cache(cache).addInterceptor { chain ->
                            val request = chain.request()
                            val cacheControl =
                                CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build()
                            val newRequest =
                                request.newBuilder()
                                    .header("Cache-Currency", cacheControl.toString())
                                    .build()
                            chain.proceed(newRequest)
                        }.build().also { rateClient = it }
                    }
                }

                val request =
                    Request.Builder().url("$BASE_RATE_URL$firstCurrency.json").build()
                Log.d("CHECKREQUEST", "onResponse: $request")
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {

                    }

                    override fun onResponse(call: Call, response: Response) {
                        val json = response.body?.string() ?: ""
                        // Stays 0.0 when the body is not JSON, has no object named firstCurrency,
                        // or that object lacks secondCurrency, because runCatching swallows the
                        // exception; callers receive 0.0 in those cases.
                        var rateOfCurrency = 0.0
                        runCatching {
                            val jsonObject = JSONObject(json)
                                .getJSONObject(firstCurrency)

                            rateOfCurrency = jsonObject.getDouble(secondCurrency)
                        }

                        // Delivered on the main thread; onDone runs only when a response arrives,
                        // not from onFailure.
                        CoroutineScope(Dispatchers.Main).launch {
                            onDone.invoke(rateOfCurrency)
                        }
                    }
                })
            }
        }

        /**
         * Each top-level key becomes a label and its string value the name; on a parse error the
         * entries collected so far are returned, possibly none. Order follows JSONObject's key
         * iteration.
         */
        fun jsonToCurrencyList(jsonString: String): List<Currency> {
            val currencyList = mutableListOf<Currency>()
            try {
                val jsonObject = JSONObject(jsonString)
                val keys = jsonObject.keys()

                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.getString(key)
                    currencyList.add(Currency(key, value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return currencyList
        }

        /**
         * Any missing "usd" object yields an empty list; a value that is not a number throws and
         * ends the loop, keeping entries read before it.
         */
        fun extractBaseCurrencies(jsonString: String): List<BaseCurrency> {
            val baseCurrencies = mutableListOf<BaseCurrency>()
            try {
                val jsonObject = JSONObject(jsonString)
                val usdObject = jsonObject.getJSONObject("usd")

                val keys = usdObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = usdObject.getDouble(key)
                    baseCurrencies.add(BaseCurrency(key, value))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return baseCurrencies
        }

        /**
         * Builds one ConverterModel per rate entry in listBaseCurrency order; a code with no
         * matching Currency label gets name "". Callers reach this under the listCurrencyConverter
         * lock from getAllCurrencies.
         */
        fun createListConverter(
            listCurrency: List<Currency>,
            listBaseCurrency: List<BaseCurrency>,
        ) {
            // Cleared first so a repeat run replaces rather than appends.
            listCurrencyConverter.clear()
            // Uses the default locale's separator: a rate of 0.92 prints as "0.92" and becomes
            // "0,92" where the separator is a comma; a tiny rate printed as "1.0E-5" becomes
            // "1,0E-5".
            val decimalSeparator =
                (DecimalFormatSymbols.getInstance().decimalSeparator).toString()
            listBaseCurrency.forEach { baseCurrency ->
                val currencyName =
                    listCurrency.firstOrNull { it.label == baseCurrency.label }?.name ?: ""


                listCurrencyConverter.add(
                    ConverterModel(
                        name = currencyName,
                        label = baseCurrency.label,
                        value = "0",
                        base = baseCurrency.base.toString()
                            .replace(".", decimalSeparator),
                        rebase = baseCurrency.base.toString()
                            .replace(".", decimalSeparator)
                    )
                )
            }
        }

        /**
         * Each asset line is split on "/": field 0 is the key and field 2 is matched
         * case-insensitively as a substring of a country's common or official name. For a line
         * "abc/x/Name", mapFlags["abc"] gets the flag of the first country whose name contains
         * "name".
         */
        fun mergeCurrencyWithFlags(context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                // Cleared before reading so a rerun does not keep entries from a previous asset
                // version of the map.
                mapFlags.clear()
                val allCountries = context.getAllFlags()

                val input = context.assets.open("countryNameAndCurrency.txt")
                val reader = BufferedReader(InputStreamReader(input))
                // Loops while the reader reports buffered or available input.
                while (reader.ready()) {
                    try {
                        // A line with fewer than three fields throws on currency[2] and is skipped
                        // by the catch.
                        val currency = reader.readLine().split("/")
                        for (countryModel in allCountries) {
                            if (countryModel.countryName.contains(
                                    currency[2],
                                    true
                                ) || countryModel.officialName.contains(currency[2], true)
                            ) {
                                mapFlags[currency[0]] = countryModel.flag
                                Log.d(
                                    "CHECKFLAGS",
                                    "mergeCurrencyWithFlags: ${currency[0]} ${countryModel.flag}"
                                )
                                // Stops at the first matching country, so list order decides which
                                // flag a code gets.
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // malformed lines are skipped
                    }
                }
                reader.close()
            }
        }
    }
}
