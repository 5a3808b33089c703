// Stands in for the Play Store app's billing service (what Play Billing's BillingClient binds to), which is
// not on this machine. It answers as a store with nothing bought that cannot take payments here: the
// connection is set up, purchase queries find none, product queries find the store's listing (the app's
// subscriptions as published, stubs/data/play-store.json in Play's product form; none without that file),
// and every purchase flow is refused (billing unavailable), so the account stays unpaid. Nothing in the
// app sets a purchase here.
package app.core

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.json.JSONArray
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
class PlayStoreBillingStandIn(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {
    private var state = ConnectionState.DISCONNECTED

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    /**
     * The stub connects at once and calls the listener before startConnection returns, with OK and
     * an empty debug message. The real client binds the Play Store's billing service and reports
     * the setup result later. Any check for CONNECTED made right after this call passes here.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ready(), emptyList())

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ready(), emptyList())

    /** The listed products among those asked for (the params' products: zza() the list, a product's zza() its id). */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val asked = params.zza().map { (it as QueryProductDetailsParams.Product).zza() }
        listener.onProductDetailsResponse(ready(), if (isReady) listing.filter { it.productId in asked } else emptyList())
    }

    /** Nothing can be bought here: the purchase listener hears that billing is unavailable on this device. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val refused = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is unavailable on this device")
        purchasesListener.onPurchasesUpdated(refused, null)
        return refused
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(ready(), emptyList())

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(ready(), emptyList())

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(ready(), emptyList())

    // Nothing was bought, so there is nothing to acknowledge or consume.
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned"))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned"), params.purchaseToken)

    /**
     * Every feature query and every in-app message, alternative-billing, external-offer and
     * billing-config call gives FEATURE_NOT_SUPPORTED. That holds whatever the argument and even
     * before startConnection. The real client answers by the feature and by its connection.
     */
    override fun isFeatureSupported(feature: String): BillingResult = unsupported()

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        unsupported()

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult =
        unsupported()

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult =
        unsupported()

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null)

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unsupported(), null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported())

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unsupported())

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unsupported(), null)

    /** The store's listing, each product in the JSON form Play sends and the library parses (its own constructor). */
    private val listing: List<ProductDetails> by lazy {
        val file = listingFile() ?: return@lazy emptyList()
        val parse = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        val products = JSONArray(String(Files.readAllBytes(file), Charsets.UTF_8))
        (0 until products.length()).map { parse.newInstance(products.getJSONObject(it).toString()) }
    }

    /**
     * Looks for the file in the working directory and then in each parent folder in turn, up to
     * the filesystem root. The nearest copy is used.
     */
    private fun listingFile(): Path? {
        var dir: Path? = Paths.get("").toAbsolutePath()
        while (dir != null) {
            val file = dir.resolve("stubs/data/play-store.json")
            if (Files.exists(file)) return file
            dir = dir.parent
        }
        return null
    }

    private fun ready(): BillingResult =
        if (isReady) result(BillingResponseCode.OK, "") else result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected")

    private fun unsupported(): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported by this store")

    private fun result(code: Int, message: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
