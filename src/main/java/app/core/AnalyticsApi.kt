/*
 * Declares a Retrofit interface with two suspend POST calls that send rating requests as JSON
 * bodies; each returns the raw Response, so callers must check the HTTP status themselves.
 */
package app.core

import cz.obvano.network.api.request.SendBadRatingToAnalyticsRequest
import cz.obvano.network.api.request.SendRatingToAnalyticsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The rating events of the rating dialog (base `https://analytics.media.example/mobile/`). */
interface AnalyticsApi {
    @POST("rating")
    suspend fun sendRating(@Body request: SendRatingToAnalyticsRequest): Response<Unit>

    @POST("rating/bad")
    suspend fun sendBadRating(@Body request: SendBadRatingToAnalyticsRequest): Response<Unit>
}
