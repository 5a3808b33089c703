package app.core

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * A store purchase with the product it bought and that product's price (amount in micros,
 * currency code), as the splash sends it to the backend.
 */
data class PurchaseWithPrice(
    val product: ProductDetails,
    val purchaseHistory: List<Purchase>?,
    val price: Pair<Long, String>?
)
