package app.core

/**
 * Returns the payment API result as Any? without conversion.
 */
suspend fun AuthRemoteSourceImpl.getSubscriptionPrices(): Any? {
    return paymentApi.fetchSubscriptionPrices()
}
