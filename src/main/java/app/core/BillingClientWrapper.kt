/*
 * The wrapper picks once, at construction, between a real Play Billing client and
 * PlayStoreBillingStandIn, then forwards each connection, query and purchase-flow call to that one
 * client. Callers never learn which one they got. As with any BillingClient, a connection is
 * started through startConnection before the queries or a billing flow.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The one Play Billing client of [BillingManager]. It talks to the Play Store's billing service;
 * where no such service is installed, [PlayStoreBillingStandIn] answers in its place.
 */
class BillingClientWrapper(context: Context, purchasesListener: PurchasesUpdatedListener) {

    /**
     * The probe runs only during construction, so a billing service that appears later goes
     * unnoticed by this instance.
     */
    private val client: BillingClient =
        if (hasPlayBillingService(context)) {
            // The real client gets purchase updates through the given listener, and pending
            // purchases are enabled for one-time products only.
            BillingClient.newBuilder(context)
                .setListener(purchasesListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        } else {
            PlayStoreBillingStandIn(purchasesListener)
        }

    /**
     * This is read from the chosen client each time and is never cached here.
     */
    val isReady: Boolean get() = client.isReady

    fun startConnection(listener: BillingClientStateListener) = client.startConnection(listener)

    fun endConnection() = client.endConnection()

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        client.queryPurchasesAsync(params, listener)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        client.queryProductDetailsAsync(params, listener)

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    private companion object {
        /** Whether the Play Store's billing service can be bound on this device. */
        fun hasPlayBillingService(context: Context): Boolean {
            // The bind action is restricted to the Play Store's package, so another app offering
            // the same action does not count.
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
            // The call uses no query flags, and an empty result list is taken to mean no billing
            // service.
            return context.packageManager.queryIntentServices(intent, 0).isNotEmpty()
        }
    }
}
