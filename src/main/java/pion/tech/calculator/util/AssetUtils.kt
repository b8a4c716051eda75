/*
 * Reads bundled asset files into lists through Context.assets. getAllFlags reads allFlags.json
 * into one string, parses it as a JSON array of country objects and keeps only some of them.
 * getListCurrency parses slash-separated lines of currency_unit.txt. loadListFromAsset reads any
 * named asset and lets Gson map it to a list of the given class. Each function closes its stream
 * or reader before returning on the normal path.
 */
package pion.tech.calculator.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONObject
import pion.tech.calculator.business.domain.CurrencyModel

fun Context.getAllFlags(): MutableList<CountryWithFlags> {
    val countryList = mutableListOf<CountryWithFlags>()
    val reader =
        BufferedReader(
            InputStreamReader(
                this.assets.open("allFlags.json"),
                "UTF-8",
            ),
        )

    // Lines are joined back with "\n", so the whole file becomes one string before JSON parsing.
    var mLine = reader.readLine()
    val load = StringBuilder()
    while (mLine != null) {
        load.append(mLine).append("\n")
        mLine = reader.readLine()
    }
    reader.close()

    val jsonArr = JSONArray(load.toString())
    val length = jsonArr.length()

    for (i in 0 until length) {
        val countryJsonData = jsonArr.get(i).toString()
        val country = JSONObject(countryJsonData)
        // Each country must carry flags, name and idd objects and string values for cca2, png,
        // common, official and root. A missing key or a non-string value throws here and aborts
        // the whole load, not just that country.
        val flags = JSONObject(country.get("flags").toString())
        val name = JSONObject(country.get("name").toString())
        val idd = JSONObject(country.get("idd").toString())
        val cca2 = country.get("cca2") as String
        val png = flags.get("png") as String
        val common = name.get("common") as String
        val official = name.get("official") as String
        val root = idd.get("root") as String
        val suffixes = idd.get("suffixes").toString()
        val suffixesArr = JSONArray(suffixes)
        // Countries whose idd suffixes array is empty are dropped from the result.
        if (suffixesArr.length() > 0) {
            countryList.add(
                CountryWithFlags(
                    cca2,
                    common,
                    official,
                    png,
                ),
            )
        }
    }
    return countryList
}

/**
 * Expects lines shaped "code/currency/country". For example, "US/USD/United States" gives
 * shortName "USD" and country "United States". The file has no symbols, so currencyLabel is the
 * code as well.
 */
fun Context.getListCurrency(): MutableList<CurrencyModel> {
    val currencies: MutableList<CurrencyModel> = arrayListOf()
    val input = this.assets.open("currency_unit.txt")
    val reader = BufferedReader(InputStreamReader(input))

    var line: String?
    while (reader.readLine().also { line = it } != null) {
        try {
            // Destructuring takes parts 0 to 2 of the split. A line with fewer than three parts
            // throws and lands in the catch. Parts after the third are ignored.
            val (_, currency, country) = line?.split("/")!!
            currencies.add(
                CurrencyModel(
                    country = country,
                    shortName = currency,
                    currencyLabel = currency,
                ),
            )
        } catch (e: Exception) {
            // Malformed lines are skipped
        }
    }

    reader.close()
    return currencies
}

fun <T> Context.loadListFromAsset(fileName: String, classType: Class<T>): List<T> {
    val json: String
    try {
        val inputStream: InputStream = this.assets.open(fileName)
        // The buffer is sized from available() and is filled by a single read call.
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        json = String(buffer, Charsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
        // A missing or unreadable asset yields an empty list instead of throwing. Gson parse
        // errors below are not caught here.
        return emptyList()
    }

    val gson = Gson()
    // T is erased at runtime, so the list type is built from classType. For example, CurrencyModel
    // gives List<CurrencyModel> for Gson to fill.
    val listType: Type = TypeToken.getParameterized(List::class.java, classType).type
    return gson.fromJson(json, listType)
}
