/*
 * Extension that returns the payment API's subscription prices response unchanged.
 */
package app.core

suspend fun AuthRemoteSourceImpl.getSubscriptionPrices(): retrofit2.Response<cz.obvano.network.api.response.SubscriptionPricesResponse> {
    return paymentApi.fetchSubscriptionPrices()
}
