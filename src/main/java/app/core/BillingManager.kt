/*
 * Wraps a subscription billing client and turns its callbacks into coroutine flows and channels
 * that callers collect. A caller starts the connection with a boolean state flow. A successful
 * setup sets that flow to true and then queries existing subscriptions, whose results reach
 * purchases, purchaseFlow and pendingPurchaseFlow. Product details requested with
 * queryProductDetails arrive through onProductDetailsResponse into productDetailsFlow. A purchase
 * started with launchBillingFlow reports back through onPurchasesUpdated. Failures, cancels and
 * disconnects are logged, sent to the analytics tracker and signalled on the cancel and connection
 * channels.
 */
package app.core

import android.content.Context
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core.AnalyticsTracker2 as AnalyticsTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.time.ZonedDateTime
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * The manager is itself the listener for both callbacks. It is handed to the wrapper at
 * construction and passed to each product details query.
 */
class BillingManager constructor(private val analytics: AnalyticsTracker, context: Context) :
    ProductDetailsResponseListener, PurchasesUpdatedListener {

    /**
     * Only onPurchasesUpdated sets this. It becomes the order id of the first unacknowledged
     * purchase, or null when that id is null or empty, and it stays unchanged on every other
     * outcome.
     */
    var lastOrderId: String? = null

    private val purchaseListState = MutableSharedFlow<List<Purchase>>(replay = 1)

    /**
     * Replay 1 keeps the latest list for new collectors. The public view is sampled every 500 ms,
     * so a burst of lists inside one window reaches collectors as only the most recent one.
     */
    val purchases: Flow<List<Purchase>> = purchaseListState.asSharedFlow()
        .sample(500)

    /**
     * This flow has no replay and no buffer. An emission made while nobody collects is lost, and
     * with collectors present emit suspends until each one takes it. That is why the response
     * handler emits from a launched coroutine instead of calling tryEmit.
     */
    private val productDetailsState = MutableSharedFlow<Map<String, ProductDetails>>()

    /** The product details flow under the name BillingProductDetailsEmitter emits to. */
    internal val productDetailsChannel: MutableSharedFlow<Map<String, ProductDetails>> get() = productDetailsState

    /**
     * Replay 1 lets a late collector see the last value at once. Null is emitted when an update
     * had no unacknowledged purchase, when a query found no purchases, or when the service
     * disconnected.
     */
    private val purchaseState = MutableSharedFlow<Purchase?>(replay = 1)
    val purchaseFlow: SharedFlow<Purchase?> = purchaseState.asSharedFlow()

    /**
     * Only onPurchasesUpdated emits here, and only the value true, when every returned purchase is
     * already acknowledged.
     */
    private val purchaseSignals = MutableSharedFlow<Boolean>(replay = 1)
    val purchaseSignalFlow: SharedFlow<Boolean> = purchaseSignals.asSharedFlow()

    val productDetailsFlow: Flow<Map<String, ProductDetails>> =
        productDetailsState.asSharedFlow().sample(500)

    /**
     * Starts as null. onPurchasesUpdated sets it to the token of an unacknowledged purchase, and
     * queryPurchases sets it to an empty string when it finds a purchase.
     */
    private val pendingPurchaseState: MutableStateFlow<String?> = MutableStateFlow(null)

    val pendingPurchaseFlow: StateFlow<String?> = pendingPurchaseState.asStateFlow()

    /**
     * These are rendezvous channels used as signals. trySend succeeds only if a collector is
     * waiting at that moment, otherwise the signal is dropped, and each signal goes to a single
     * collector.
     */
    private val cancelChannel = Channel<Unit>()
    val cancelFlow = cancelChannel.receiveAsFlow()

    private val connectionChannel = Channel<Unit>()
    val connectionEvents = connectionChannel.receiveAsFlow()

    private val queryChannel = Channel<Unit>()
    val queryResults = queryChannel.receiveAsFlow()

    /**
     * Set by queryProductDetails and compared with the size of each details response to tell
     * whether that response is complete.
     */
    private var productIds: List<String> = emptyList()

    private val billingClient = BillingClientWrapper(context, this)

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingResponseCode.OK -> {
                val productDetailsMap = if (productDetails.isEmpty()) {
                    AppLogger.debug("onProductDetailsResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.")
                    emptyMap()
                } else {
                    productDetails.associateBy {
                        it.productId
                    }
                }
                // Example: querying ["a","b","c"] sets productIds to three ids, so a response with
                // two details is dropped and only a three-item response is emitted. An OK response
                // with no details is emitted only when the last query was for an empty list.
                if (productDetails.size == productIds.size) {
                    CoroutineScope(Dispatchers.Default).launch {
                        // emit only once all requested products have arrived, not item by item
                        productDetailsState.emit(productDetailsMap)
                    }
                }
            }

            else -> {
                // Non-OK responses emit nothing, so productDetailsFlow collectors receive nothing
                // for this query.
                AppLogger.info("tagq onProductDetailsResponse: $responseCode $debugMessage")
                analytics.trackUser(
                    bundleOf(
                        Pair("method", "onProductDetailsResponse"),
                        Pair("responseCode", responseCode),
                        Pair("debugMessage", debugMessage),
                        Pair(
                            "time",
                            ZonedDateTime.now().toString()
                        )
                    )
                )
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // An OK result with null or empty purchases emits null here. Because the next condition
        // needs a non-empty list, it also falls into the final else branch, which sends a cancel
        // signal and an analytics event.
        if (responseCode == BillingResponseCode.OK && (purchases == null || purchases.isEmpty())) {
            AppLogger.warning("tagq onPurchasesUpdated no purchases")
            purchaseState.tryEmit(null)
        }
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
            // The list is non-empty in this branch, so allAcknowledged is true exactly when no
            // unacknowledged purchase is found below. The check after the null case therefore
            // always signals true on that path.
            val allAcknowledged =
                purchases.isNotEmpty() && purchases.all { p -> p.isAcknowledged }
            // Only the first unacknowledged purchase is reported; others in the same update are
            // not emitted.
            val purchase = purchases.find { p -> !p.isAcknowledged }
            if (purchase == null) {
                purchaseState.tryEmit(null)
                analytics.trackUser(
                    bundleOf(
                        Pair("method", "onPurchasesUpdated"),
                        Pair("responseCode", billingResult.responseCode),
                        Pair("debugMessage", billingResult.debugMessage),
                        Pair(
                            "time",
                            ZonedDateTime.now()
                                .toString()
                        ),
                        Pair(
                            "reason",
                            "no unknownledged payment"
                        )
                    )
                )
                if (allAcknowledged) {
                    purchaseSignals.tryEmit(true)
                }
                return
            }
            AppLogger.warning("tagq unknownledged token exists, try to send")
            purchaseState.tryEmit(purchase)
            pendingPurchaseState.value = purchase.purchaseToken
            val orderId: String? =
                purchase.orderId
            lastOrderId = if (!TextUtils.isEmpty(orderId)) orderId else null
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            AppLogger.debug("tagq User has cancelled")
            cancelChannel.trySend(Unit)
        } else {
            AppLogger.info("tagq onPurchasesUpdated: " + billingResult.responseCode + " " + billingResult.debugMessage)
            cancelChannel.trySend(Unit)
            analytics.trackUser(
                bundleOf(
                    Pair("method", "onPurchasesUpdated"),
                    Pair("responseCode", billingResult.responseCode),
                    Pair("debugMessage", billingResult.debugMessage),
                    Pair(
                        "time",
                        ZonedDateTime.now()
                            .toString()
                    )
                )
            )
            // Handle any other error codes.
        }
    }

    fun launchBillingFlow(activity: FragmentActivity, params: BillingFlowParams) {
        // Readiness is only logged here; the billing flow is launched either way.
        if (!billingClient.isReady) {
            AppLogger.debug("tagq launchBillingFlow: BillingClient is not ready")
        }
        billingClient.launchBillingFlow(activity, params)
    }

    fun queryProductDetails(list: List<String>) {
        // so that we can check if responses completed
        this@BillingManager.productIds = list
        val productsParamsBuilder: QueryProductDetailsParams.Builder =
            QueryProductDetailsParams.newBuilder()
        val productList: MutableList<QueryProductDetailsParams.Product> =
            mutableListOf()
        // A query is sent on every pass, after the current id is added to productList, so n ids
        // produce n queries. Only a response whose details count equals n passes the size check in
        // onProductDetailsResponse.
        list.forEach {
            val product =
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            productList.add(product)
            val productsParams = productsParamsBuilder.setProductList(productList).build()
            billingClient.queryProductDetailsAsync(productsParams, this)
        }

    }

    fun queryPurchases() {
        if (!billingClient.isReady) {
            AppLogger.debug("tagq queryPurchases: BillingClient is not ready")
        }
        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
        // Only subscriptions are queried. On OK the full list goes to purchases and the first
        // entry to purchaseFlow, while an empty list emits null instead. On an error only a log
        // line is written, so the flows keep replaying their earlier values.
        billingClient.queryPurchasesAsync(params.build()) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchaseListState.tryEmit(purchaseList)
                if (purchaseList.isNotEmpty()) {
                    if (purchaseList.size > 1) {
                        // unlikely to happen
                        AppLogger.warning("tagq queryPurchases: multiple purchases found")
                    }
                    AppLogger.debug("queryPurchases: purchase found, startConnect: sending purchase update event to flow")
                    purchaseState.tryEmit(purchaseList.first())
                    // No token is stored on this path; the pending value becomes an empty string,
                    // which differs from the initial null.
                    pendingPurchaseState.value = ""
                } else {
                    // no purchases
                    AppLogger.info("queryPurchases: no active purchases")
                    purchaseState.tryEmit(null)
                }
            } else {
                // handle errors
                AppLogger.error("tagq queryPurchases: error " + billingResult.responseCode + " " + billingResult.debugMessage)
            }
        }
    }

    /**
     * Only an OK setup sets the connected state to true. A failed setup signals connectionEvents
     * and leaves it unchanged.
     */
    fun startConnection(callback: MutableStateFlow<Boolean>) {
        // A new listener is built on each call, carrying the caller's flow and this manager.
        billingClient.startConnection(BillingConnectionListener(callback, this))
    }

    fun endConnection() {
        AppLogger.info("tagq Terminating connection")
        // The callback flow given to startConnection is not reset here.
        billingClient.endConnection()
    }

    /**
     * As a nested class it can reach the manager's private flows and channels, which it uses to
     * report setup and disconnect results.
     */
    class BillingConnectionListener(
        private val callback: MutableStateFlow<Boolean>,
        private val manager: BillingManager
    ) :
        BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // The BillingClient is ready. You can query purchases here.
                AppLogger.info("tagq Billing connection connected")
                // Set before queryPurchases runs, so the caller sees the connection without waiting
                // for the purchase query.
                callback.value = true
                manager.queryPurchases()
            } else {
                manager.analytics.trackUser(
                    bundleOf(
                        Pair("method", "billingClient.startConnection"),
                        Pair("time", ZonedDateTime.now().toString()),
                        Pair("responseCode", billingResult.responseCode),
                        Pair("debugMessage", billingResult.debugMessage)
                    )
                )
                // A failed setup is not retried here. It is tracked and only signals
                // connectionEvents, and that signal is dropped if no collector is waiting.
                manager.connectionChannel.trySend(Unit)
            }
        }

        override fun onBillingServiceDisconnected() {
            AppLogger.info("tagq Billing connection disconnected")
            // On disconnect the connection signal is sent and purchaseFlow gets null, while the
            // callback flow from startConnection keeps its last value.
            manager.connectionChannel.trySend(Unit)
            manager.purchaseState.tryEmit(null)
            manager.analytics.trackUser(
                bundleOf(
                    Pair("method", "onBillingServiceDisconnected"),
                    Pair("time", ZonedDateTime.now().toString())
                )
            )
        }
    }
}
