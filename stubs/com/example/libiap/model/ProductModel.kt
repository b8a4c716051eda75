// Stand-in for the in-app-purchase wrapper's product (com.example.libiap.model.ProductModel).
package com.example.libiap.model

data class ProductModel(
    val productId: String,
    /** Display price, e.g. "$4.99"; null when the product file gives none. */
    val formattedPrice: String? = null
)
