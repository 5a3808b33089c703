/*
 * Backs the splash screen in three ways. It merges product details and purchases from the billing
 * event bus into purchaseFlow, it reports the end of the splash animation, and it sends a purchase
 * token to the payment remote source with retries. checkProduct requests product details for the
 * last replayed purchase, and the answer comes back through purchaseFlow as a priced purchase.
 * trySendToken marks the purchase checked once a send succeeds or the attempts run out. onCleared
 * ends the billing connection.
 */
package app.core

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import java.time.ZonedDateTime
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

@OptIn(FlowPreview::class)
class SplashViewModel(
    @JvmField val billing: LoginAccountChecker,
    @JvmField val analytics: AnalyticsTracker2,
    @JvmField val purchaseRepository: NavigationEvents,
    @JvmField val context: Context,
    @JvmField val settings: ConfigRepository,
    @JvmField val paymentService: PurchaseStep,
    @JvmField val checkoutService: SessionDataCollector
) : ViewModelBase() {

    /**
     * combine waits until both flows have emitted, then maps each pair through
     * PurchaseWithPriceMapper. The 500 ms debounce drops pairs that are replaced quickly. Eagerly
     * starts collecting at construction, with null as the initial value.
     */
    @JvmField
    val purchaseFlow: StateFlow<PurchaseWithPrice?> = combine(
        billing.eventBus.productDetailsFlow,
        billing.eventBus.purchaseFlow,
        PurchaseWithPriceMapper()
    ).debounce(500L).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        analytics.trackBuffering()
    }

    /** Asks the store for the products of the pending purchase, so purchaseFlow gets its price. */
    fun checkProduct() {
        // Returns without a query when nothing has been replayed yet or when the last replayed
        // purchase is null.
        val purchase = billing.eventBus.purchaseFlow.replayCache.lastOrNull() ?: return
        billing.eventBus.queryProductDetails(purchase.products)
    }

    /** Follows the splash animation; at its end the animation counts as finished. */
    fun updateProgress(fraction: Float) {
        // Any fraction of 1 or more counts as the end, so setAnimationFinished runs on every such
        // update, not only the first.
        if (fraction >= 1f) billing.setAnimationFinished()
    }

    suspend fun sendToken(token: String, price: Long, currency: String): ApiResponse<Unit> {
        // Logs a start event, a finish event, and a finish event that also carries the response's
        // error fields.
        analytics.trackUser(bundleOf(
                "method" to "sendPayment-splash",
                "time" to ZonedDateTime.now().toString(),
                "state" to "start sending token",
                "token" to StringUtils.truncate(20, token),
                "price" to price,
                "currency" to currency))
        val packageName = context.packageName
        // The app's package name is sent along with the token, price and currency.
        val response = paymentService.remoteSource.sendToken(token, packageName, price, currency)
        analytics.trackUser(bundleOf(
                "method" to "sendPayment-splash",
                "time" to ZonedDateTime.now().toString(),
                "state" to "finish sending token",
                "token" to StringUtils.truncate(20, token),
                "price" to price,
                "currency" to currency))
        // result1 and result2 are null when the response has no error.
        val bundle = bundleOf(
                "method" to "sendPayment-splash",
                "time" to ZonedDateTime.now().toString(),
                "state" to "finish sending token",
                "token" to StringUtils.truncate(20, token),
                "price" to price,
                "currency" to currency,
                "result1" to response.error?.description?.let { StringUtils.truncate(30, it) },
                "result2" to response.error?.code)
        analytics.trackUser(bundle)
        // An exception is recorded on every call, whatever the response was.
        CrashReporter.getInstance().recordException(IllegalStateException("Payment check on start"))
        return response
    }

    // Repeats sending the token every 500 ms until it succeeds or more than 10 attempts were made.
    suspend fun trySendToken(token: String, price: Long, currency: String) {
        // The first send happens before the loop, and each retry waits 500 ms only after it is
        // sent. If every send fails, the sends occur at attempt values 1 through 11, and the loop
        // stops once attempt reaches 11, giving 11 sends and 10 pauses.
        var response = sendToken(token, price, currency)
        var attempt = 1
        while (true) {
            if (response.result is ApiResult.ApiResultSuccess || attempt > 10) {
                // The purchase is marked checked both on success and when the attempts run out.
                billing.setPurchaseChecked()
                return
            }
            response = sendToken(token, price, currency)
            attempt++
            delay(500L)
            DebugLog.instance.log("tagq $attempt")
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Ends the billing event bus connection when this view model is cleared.
        billing.eventBus.endConnection()
    }
}
