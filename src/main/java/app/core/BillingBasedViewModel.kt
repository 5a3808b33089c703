/*
 * Drives a subscription purchase from product choice to server confirmation. Once a product id is
 * set in selectedProduct, it is combined with the billing manager's product details and purchases
 * into a debounced state. launchBillingFlow uses that data to start either a new purchase or a
 * replacement of the single current purchase. After a purchase, sendPayment posts the token to the
 * payment API with retries, polls subscription status and then emits on signalFlow. Failures
 * become string-resource messages on errorFlow, and the billing connection lives from init until
 * onCleared.
 */
package app.core

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.core.ApiError.AlreadyActiveError
import app.core.ApiError.InvalidBundleError
import app.core.ApiError.InvalidProductError
import app.core.ApiError.OtherProviderActiveSubError
import app.core.ApiError.OtherProviderBoundError
import app.core.ApiError.OtherUserActiveSubError
import app.core.ApiError.ProviderNotBoundError
import app.core.ApiError.ReceiptNotVerifiedError
import app.core.ApiError.ReceiptVerificationError
import app.core.AppLogger as Logger
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BillingBasedViewModel(
  private val settingsStore: SettingsStore,
  val sessionStore: SessionStore,
  private val paymentRepository: PaymentRepository,
  private val subscriptionRepository: SubscriptionRepository,
  private val userService: AppPreferences,
  private val eventBus: EventBus,
  private val analytics: Analytics,
  private val billingManager: BillingManager,
  private val dispatchers: ConfigRepository,
  private val context: Context

): ViewModelBase() {

  /**
   * Read before each retry in sendPayment; setting it true ends the retry loop early.
   */
  var isStopped = false
  private val loadingState = CoroutineScope(Dispatchers.Default)
  // Id of the product the user picked; products are only combined while it is set.
  val selectedProduct = MutableStateFlow<String?>(null)
  /**
   * Rendezvous channel, so send suspends until a collector of signalFlow takes the value, and each
   * value reaches only one collector.
   */
  private val signalChannel = Channel<Unit>()
  val signalFlow = signalChannel.receiveAsFlow()
  /**
   * Same delivery rules as signalChannel; fed only by reportError.
   */
  private val errorChannel = Channel<ErrorMessage>()
  val errorFlow = errorChannel.receiveAsFlow()
  /**
   * Emits nothing until a product id is set and both billing flows have emitted, waits for 1000 ms
   * of quiet, and starts at once with an all-null value; price and currency are null when the id
   * is missing from the details map.
   */
  val productsForSaleFlows = combine(
    selectedProduct.filterNotNull(),
    billingManager.productDetailsFlow,
    billingManager.purchaseFlow
  ) { productId, productDetailsById, purchases ->
    ProductsForSaleFlow(
      productDetailsById[productId],
      purchases,
      Pair(productDetailsById[productId]?.getPrice(), productDetailsById[productId]?.getCurrency())
    )
  }.debounce(1000L).stateIn(viewModelScope, SharingStarted.Eagerly, ProductsForSaleFlow(null, null, null))

  init {
    // Connects as soon as the view model exists; onCleared ends the connection.
    billingManager.startConnection(MutableStateFlow(false))
  }

  /**
   * Maps each known ApiError subtype to a warning message; a null error falls to the else branch
   * and is tracked as "empty" with code "-1".
   */
  protected suspend fun reportError(error: BillingError?, method: String) {
    when(error) {
      is AlreadyActiveError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_already_active))
      is InvalidBundleError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_invalid_bundle_id))
      is OtherProviderActiveSubError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_other_provider_active))
      is OtherProviderBoundError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_other_provider_bound))
      is OtherUserActiveSubError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_other_user_active_billing))
      is InvalidProductError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_invalid_product_id))
      is ProviderNotBoundError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_provider_not_bound))
      is ReceiptNotVerifiedError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_receipt_not_verified))
      is ReceiptVerificationError -> errorChannel.send(ErrorMessage(R.string.warning, R.string.billing_receipt_verification_failed))
      else -> {
        errorChannel.send(ErrorMessage(R.string.warning, R.string.error_unknown_error_occurred))
        // Only unknown errors are tracked
        analytics.trackUser(
          bundleOf(
            "method" to "error-$method",
            "time" to ZonedDateTime.now().toString(),
            "error" to ( error?.message ?: "empty" ),
            "code" to (error?.code ?: "-1")
          )
        )
      }
    }
  }

  /**
   * Wraps the API call in start and finish analytics events that carry only the first 20
   * characters of the token, and returns the response unchanged.
   */
  suspend fun sendPaymentToken(purchaseToken: String, price: Long, currency: String): ApiResponse<Unit> {

    analytics.trackUser(
      bundleOf(
        "method" to "sendPayment",
        "time" to ZonedDateTime.now().toString(),
        "state" to "start sending token",
        "token" to (purchaseToken.take(20)),
        "price" to price,
        "currency" to currency
      )
    )
    val apiResponse =
      paymentRepository.paymentApi.sendPayment(
        purchaseToken,
        context.packageName,
        price,
        currency
      )
    analytics.trackUser(
      bundleOf(
        "method" to "sendPayment",
        "time" to ZonedDateTime.now().toString(),
        "state" to "finish sending token",
        "token" to (purchaseToken.take(20)),
        "price" to price,
        "currency" to currency
      )
    )

    return apiResponse
  }


  /**
   * The offer token stays null when the product has no subscription offers, which launches
   * nothing; it is empty when offers exist but none carries the tag. Otherwise it is the token of
   * the tagged offer holding the lowest-priced phase, e.g. offers A [0, 99000000] and B [49000000]
   * micros pick A.
   */
  fun launchBillingFlow(productDetails: ProductDetails, purchases: List<Purchase>?, activity: FragmentActivity) {

    var cheapestOfferToken: String? = null
    productDetails.subscriptionOfferDetails?.filter {
      it.offerTags.contains("payment_tag".lowercase())
    }?.let { list ->
      cheapestOfferToken = ""
      if (list.isNotEmpty()) {
        var min = Long.MAX_VALUE
        list.forEach { offer ->
          offer.pricingPhases.pricingPhaseList.forEach {
            if (it.priceAmountMicros < min) {
              min = it.priceAmountMicros
              cheapestOfferToken = offer.offerToken
            }
          }
        }
      }
    }

    when {
      // No current purchase, so a plain new purchase is started.
      purchases == null || purchases.isEmpty() -> {
        cheapestOfferToken?.let {
          val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
              listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                  .setProductDetails(productDetails)
                  .setOfferToken(it)
                  .build()
              )
            )
            .build()
          billingManager.launchBillingFlow(activity, flowParams)
        }
      }
      // One current purchase is replaced, keyed by its token and its first product id, or an empty
      // id if it lists none.
      purchases.size == 1 -> {
        val purchase = purchases.first()
        val purchaseToken = purchase.purchaseToken
        val currentProductId = purchase.products.firstOrNull() ?: ""
        cheapestOfferToken?.let {
          val flowParams = buildUpdateParams(purchaseToken, currentProductId, productDetails, it)
          billingManager.launchBillingFlow(activity, flowParams)
        }
      }
      // More than one purchase starts no flow and only logs.
      purchases.size > 1 -> {
        Logger.debug("User has more than 1 current purchase.")
      }
    }
  }

  private fun buildUpdateParams(
    purchaseToken : String,
    currentProductId : String,
    productDetails: ProductDetails,
    offerToken: String
  ): BillingFlowParams {
    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
      .setProductDetails(productDetails)
      .setOfferToken(offerToken)
      .build()
    // Switching to a product whose id sorts after the current one applies at once, otherwise at renewal
    val prorationMode =
      if (currentProductId < productDetails.productId) BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
      else BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED
    return BillingFlowParams.newBuilder()
      .setProductDetailsParamsList(listOf(productDetailsParams))
      .setSubscriptionUpdateParams(
        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
          .setOldPurchaseToken(purchaseToken)
          .setSubscriptionReplacementMode(prorationMode)
          .build()
      )
      .build()
  }


  /**
   * Because of filterNotNull, productsForSaleFlows keeps its last value after this instead of
   * resetting.
   */
  fun clearSelectedProduct() {
    selectedProduct.value = null
  }

  /**
   * Sequence of actions when sending the token to backend
   * 1. Send request to server, retrying while it does not succeed
   * 2. If success, poll the subscription until the user state changes
   * 3. If error, report it (BillingError with user friendly message)
   */

  fun sendPayment(token: String) {
    analytics.trackUser(
      bundleOf(
        "method" to "sendPayment",
        "time" to ZonedDateTime.now().toString(),
      )
    )

    // Runs on the injected IO dispatcher and is cancelled with viewModelScope.
    viewModelScope
      .launch(dispatchers.io()) {
        var tries = 1
        // Reads the latest combined state, so without a selected product the payment is sent with
        // 0 and "CZK".
        val price = productsForSaleFlows.value.priceAndCurrency?.first ?: 0L
        val currency = productsForSaleFlows.value.priceAndCurrency?.second ?: "CZK"

        var apiResponse = sendPaymentToken(token, price, currency)
        // One initial send plus up to ten retries 500 ms apart; tries counts the sends, so ten
        // straight failures leave it at 11.
        while (
          apiResponse.result !is ApiResult.Success &&
          tries <= 10
        ) {
          if (!isStopped) {
            apiResponse = sendPaymentToken(token, price, currency)
            tries += 1
            delay(500)
            Logger.info("tagq $tries")
          } else {
            break
          }
        }

        if (tries == 10) {
          loadingState.cancel()
        }

        // Polls while the stored state is unchanged and the shared counter is below 5, so after a
        // first-try success it polls at most four times, one second apart.
        if (apiResponse.result is ApiResult.Success) {
          val subscriptionState = userService.subscriptionState()
          while (userService.subscriptionState() == subscriptionState && tries < 5) {
            val subscriptionResponse = subscriptionRepository.fetchSubscriptionStatus()
            if (subscriptionResponse.data?.isActive == true) {
              // Posted on every poll that sees an active subscription, not just once.
              eventBus.subscriptionChanged.post(Unit)
            }
            delay(1000)
            tries += 1
          }
        } else {
          reportError(apiResponse.error, "sendPayment")
          return@launch
        }

        analytics.trackUser(
          bundleOf(
            "method" to "sendPayment",
            "time" to ZonedDateTime.now().toString(),
            "numberOfTries" to tries
          )
        )
        // Reached only on the success path, and suspends until signalFlow is collected.
        signalChannel.send(Unit)
      }
  }

  override fun onCleared() {
    super.onCleared()
    // Pairs with the startConnection call in init.
    billingManager.endConnection()
  }

  /**
   * Both fields are Android string resource ids.
   */
  data class ErrorMessage(val title: Int, val message: Int)
}
