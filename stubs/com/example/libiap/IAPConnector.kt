// Stand-in for the in-app-purchase wrapper (com.example.libiap.IAPConnector), written from this
// app's call sites. There is no billing service behind it: it always answers "not bought", and a
// purchase attempt fails. Only a test's own call to purchaseForTest may mark a product bought.
package com.example.libiap

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.libiap.model.ProductModel
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object IAPConnector {
    private val listeners = mutableListOf<SubscribeInterface>()
    private val products = linkedMapOf<String, ProductModel>()
    private val purchases = MutableLiveData<Pair<String, Boolean>?>()
    private val bought = mutableSetOf<String>()

    fun addIAPListener(listener: SubscribeInterface) {
        if (listener !in listeners) listeners += listener
    }

    /**
     * Reads the product ids from the asset [fileName]: the keys of a top-level JSON object, or the
     * "id"/"productId" of each object in a top-level array; a "price" beside it becomes the
     * formatted price. Then answers ("not_buy", false), unless a test's own call bought a product
     * in this process: then it answers (productId, true), as a billing query of owned products does.
     */
    fun initIap(application: Application, fileName: String, isDebug: Boolean) {
        runCatching {
            val text = application.assets.open(fileName).bufferedReader().use { it.readText() }
            when (val root = JSONTokener(text).nextValue()) {
                is JSONObject -> root.keys().forEach { id -> addProduct(id, root.opt(id)) }
                is JSONArray -> for (i in 0 until root.length()) {
                    val item = root.optJSONObject(i) ?: continue
                    val id = item.optString("id").ifEmpty { item.optString("productId") }
                    if (id.isNotEmpty()) addProduct(id, item)
                }
            }
        }
        purchases.postValue(bought.firstOrNull()?.let { it to true } ?: ("not_buy" to false))
    }

    private fun addProduct(id: String, details: Any?) {
        val price = (details as? JSONObject)?.optString("price")?.ifEmpty { null }
        products[id] = ProductModel(id, price)
    }

    fun getProductById(id: String): ProductModel? = products[id]

    /** (productId or "not_buy", bought); null until [initIap] has answered. */
    fun isPurchasesIap(): LiveData<Pair<String, Boolean>?> = purchases

    /** There is no purchase-check timer here, so there is nothing to cancel. */
    fun removeTimeOutCallback() = Unit

    /** No billing service: every listener is told the purchase failed. */
    fun buyIap(activity: Activity, productId: String) {
        onMain {
            listeners.toList().forEach {
                it.subscribeError("Billing is not available: $productId was not bought")
            }
        }
    }

    /**
     * FOR TESTS ONLY: only a test's own call may mark a product bought. It does what a completed
     * purchase does: every listener gets subscribeSuccess and isPurchasesIap answers
     * (productId, true). Nothing in the app calls it.
     */
    fun purchaseForTest(productId: String) {
        onMain {
            val product = products[productId] ?: ProductModel(productId)
            bought += productId
            listeners.toList().forEach { it.subscribeSuccess(product) }
            purchases.value = productId to true
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block()
        else Handler(Looper.getMainLooper()).post(block)
    }
}
