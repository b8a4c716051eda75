// Stand-in for the in-app-purchase wrapper's listener (com.example.libiap.SubscribeInterface).
package com.example.libiap

import com.example.libiap.model.ProductModel

interface SubscribeInterface {
    fun subscribeSuccess(productModel: ProductModel)
    fun subscribeError(error: String)
}
