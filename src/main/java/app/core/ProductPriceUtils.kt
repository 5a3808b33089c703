package app.core

import com.android.billingclient.api.ProductDetails

/**
 * Price of a store product: the one-time offer's, or else the first pricing phase of its first
 * subscription offer.
 */
object ProductPriceUtils {

    /** The price in micros (1 CZK = 1,000,000); 0 when the product has no offer. */
    fun priceOf(product: ProductDetails): Long =
        product.oneTimePurchaseOfferDetails?.priceAmountMicros
            ?: firstPhase(product)?.priceAmountMicros
            ?: 0L

    /** The ISO 4217 currency code of that price, or "" when the product has no offer. */
    fun currencyOf(product: ProductDetails): String =
        product.oneTimePurchaseOfferDetails?.priceCurrencyCode
            ?: firstPhase(product)?.priceCurrencyCode
            ?: ""

    private fun firstPhase(product: ProductDetails) =
        product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
}
