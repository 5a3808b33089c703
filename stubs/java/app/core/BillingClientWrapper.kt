// Stands in for Google Play Billing's BillingClient (com.android.billingclient), whose service lives
// in the Play Store app and is not on this machine. It answers as a store with nothing bought and
// nothing for sale: the connection is set up, purchase queries find none, product queries find
// none and a purchase flow is refused.
package app.core

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingClientWrapper(
    @Suppress("unused") private val context: Context,
    private val purchasesListener: PurchasesUpdatedListener,
) {
    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), emptyList())
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), emptyList())
    }

    /** Nothing can be bought here: the purchase listener hears that the item is unavailable. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val refused = result(BillingResponseCode.ITEM_UNAVAILABLE, "No purchases on this device")
        purchasesListener.onPurchasesUpdated(refused, null)
        return refused
    }

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
