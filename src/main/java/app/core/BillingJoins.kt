package app.core

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.context.GlobalContext

/** A billing failure as the backend reports it. */
typealias BillingError = ErrorInfo

/** The picked product with the store's current purchase and the product's price. */
class ProductsForSaleFlow(
    val productDetails: ProductDetails?,
    purchase: Purchase?,
    val priceAndCurrency: Pair<Long?, String?>?,
) {
    /** The store's current purchases: none, or the one found. */
    val purchases: List<Purchase>? = purchase?.let { listOf(it) }
}

/** What the upsell's purchase collector takes: the product to buy and the purchases it replaces. */
typealias PurchaseResult = ProductsForSaleFlow

fun ProductDetails.getPrice(): Long = ProductPriceUtils.priceOf(this)

fun ProductDetails.getCurrency(): String = ProductPriceUtils.currencyOf(this)

/** App-wide events. */
class EventBus {
    /** The account's subscription changed (a payment went through); screens reload what depends on it. */
    val subscriptionChanged = Event<Unit>()

    class Event<T> {
        private val events = MutableSharedFlow<T>(extraBufferCapacity = 1)
        val flow: SharedFlow<T> = events.asSharedFlow()
        fun post(value: T) {
            events.tryEmit(value)
        }
    }
}

/** The account's subscription state, compared before and after a payment: its level. */
fun AppPreferences.subscriptionState(): Int? = subscriptionLevel

/** Whether the account has an active paid subscription. */
class SubscriptionStatus(val isActive: Boolean)

/** The payment backend the billing screens send the purchase token to (the account's remote source). */
val PaymentRepository.paymentApi: AuthRemoteSource get() = GlobalContext.get().get()

suspend fun AuthRemoteSource.sendPayment(tokenData: String, packageName: String, price: Long, currencyCode: String) =
    sendToken(tokenData, packageName, price, currencyCode)
