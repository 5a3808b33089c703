/*
 * Declares Retrofit suspend endpoints of the recommendation REST API, which RecombeeApiProvider
 * turns into a client. Every URL starts with the database id as a path segment, relative to the
 * base URL the provider sets. Each call returns a Retrofit Response, so an HTTP error status
 * arrives as a non-successful response for the caller to check rather than as an exception. Write
 * calls declare a Unit body and keep only the status.
 */
package app.core

import cz.obvano.network.api.request.AddPurchaseRequest
import cz.obvano.network.api.request.BookmarksRequest
import cz.obvano.network.api.request.DetailViewRequest
import cz.obvano.network.api.request.RatingRequest
import cz.obvano.network.api.request.RecombeeItemsToXRequest
import cz.obvano.network.api.request.ViewPortionRequest
import cz.obvano.network.api.response.RecombeeItemsToXResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The recommendation service (Recombee) over REST: recommendations for a user or for an item, the
 * next page of a recommendation, and the user's interactions. Every call names the database; the
 * first argument is the key the call is made with.
 */
interface RecombeeApi {
    /**
     * The token goes into the Authorization header exactly as passed, so any scheme prefix has to
     * be part of the string already.
     */
    @POST("{databaseId}/recomms/users/{userId}/items/")
    suspend fun recommendItemsToUser(
        @Header("Authorization") token: String,
        @Path("databaseId") databaseId: String,
        @Path("userId") userId: String,
        @Body request: RecombeeItemsToXRequest
    ): Response<RecombeeItemsToXResponse>

    /**
     * Unlike the other calls, this one sends no Authorization header; the user the recommendation
     * is for travels as the targetUserId query parameter.
     */
    @POST("{databaseId}/recomms/items/{itemId}/items/")
    suspend fun recommendItemsToItem(
        @Query("targetUserId") userId: String,
        @Path("databaseId") databaseId: String,
        @Path("itemId") itemId: String,
        @Body request: RecombeeItemsToXRequest
    ): Response<RecombeeItemsToXResponse>

    /** The next [limit] items of the recommendation [itemId] (its recommId). */
    @POST("{databaseId}/recomms/next/items/{recommId}")
    suspend fun getNextItems(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") scenario: String,
        @Path("recommId") itemId: String,
        @Query("count") limit: Int
    ): Response<RecombeeItemsToXResponse>

    /** The ratings [userId] has given. */
    @GET("{databaseId}/users/{userId}/ratings/")
    suspend fun listUserRatings(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Path("userId") userId: String
    ): Response<List<Any>>

    /** The items [userId] has bookmarked. */
    @GET("{databaseId}/users/{userId}/bookmarks/")
    suspend fun listUserBookmarks(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Path("userId") userId: String
    ): Response<List<Any>>

    /**
     * Records a detail view; the user and item come in the DetailViewRequest body, not in the
     * path.
     */
    @POST("{databaseId}/detailviews/")
    suspend fun addDetailView(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Body request: DetailViewRequest
    ): Response<Unit>

    /**
     * Adds a bookmark from the request body; deleteBookmark removes one through query parameters
     * instead.
     */
    @POST("{databaseId}/bookmarks/")
    suspend fun addBookmark(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Body request: BookmarksRequest
    ): Response<Unit>

    /** Takes [itemId] out of [userId]'s bookmarks. */
    @DELETE("{databaseId}/bookmarks/")
    suspend fun deleteBookmark(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Query("userId") userId: String,
        @Query("itemId") itemId: Int
    ): Response<Unit>

    /**
     * Records a purchase described by AddPurchaseRequest.
     */
    @POST("{databaseId}/purchases/")
    suspend fun addPurchase(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Body request: AddPurchaseRequest
    ): Response<Unit>

    /**
     * Posts a rating interaction, which listUserRatings reads back per user.
     */
    @POST("{databaseId}/ratings/")
    suspend fun addRating(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Body request: RatingRequest
    ): Response<Unit>

    /**
     * Sends a view portion from ViewPortionRequest to the viewportions path.
     */
    @POST("{databaseId}/viewportions/")
    suspend fun setViewPortion(
        @Header("Authorization") sessionKey: String,
        @Path("databaseId") databaseId: String,
        @Body request: ViewPortionRequest
    ): Response<Unit>
}
