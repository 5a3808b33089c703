package app.core

import cz.obvano.network.api.request.PaymentProductsRequest
import cz.obvano.network.api.request.SendPaymentTokenRequest
import cz.obvano.network.api.response.PaymentProductsResponse
import cz.obvano.network.api.response.SubscriptionPricesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend REST calls of payments and watch history (base `https://api.backend.example/api/v1/`).
 * apiJwt is the session key, sent as the access token header.
 */
interface PaymentApi {
    @DELETE("watch-history")
    suspend fun deleteWatchHistory(
        @Header("X-OTT-Access-Token") apiJwt: String,
        @Query("deviceId") deviceId: String
    ): Response<Unit>

    /** Deletes one watched item of the sub-profile from the watch history. */
    @DELETE("watch-history/{id}")
    suspend fun deleteWatchItem(
        @Header("X-OTT-Access-Token") apiJwt: String,
        @Path("id") id: String,
        @Header("X-OTT-User-SubProfile") profileId: String
    ): Response<Unit>

    @POST("pay/billing/block")
    suspend fun blockPayment(@Header("X-OTT-Access-Token") apiJwt: String): Response<Unit>

    @POST("pay/billing/unblock")
    suspend fun unblockPayment(@Header("X-OTT-Access-Token") apiJwt: String): Response<Unit>

    @POST("pay/billing/token")
    suspend fun sendPaymentToken(
        @Header("X-OTT-Access-Token") apiJwt: String,
        @Body request: SendPaymentTokenRequest
    ): Response<Unit>

    @POST("pay/billing/products")
    suspend fun getProductsForPayment(
        @Header("X-OTT-Access-Token") apiJwt: String,
        @Body request: PaymentProductsRequest
    ): Response<PaymentProductsResponse>

    @GET("pay/billing/prices")
    suspend fun fetchSubscriptionPrices(): Response<SubscriptionPricesResponse>
}

/** [PaymentApi.deleteWatchItem] under the name the watch-history delete calls it by. */
suspend fun PaymentApi.deleteWatchHistoryItem(apiJwt: String, id: String, profileId: String) =
    deleteWatchItem(apiJwt, id, profileId)
