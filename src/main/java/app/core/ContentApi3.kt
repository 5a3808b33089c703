/*
 * Declares a Retrofit service for a JSON-RPC backend. Every method is a suspend POST of a
 * caller-built JsonRpcRequest to the same path, so the request body, not the URL, decides which
 * remote operation runs. Each reply is decoded into a BaseJsonRpcResponse that wraps the type
 * named in the signature, and at this layer that type is the only thing that tells the methods
 * apart. Each method returns retrofit2.Response, so an HTTP error status comes back as a value the
 * caller must check, while transport failures are thrown from the suspending call.
 */
package app.core

import cz.obvano.network.api.response.AppStatusResponse
import cz.obvano.network.api.response.BonusDetailParentParentResponse
import cz.obvano.network.api.response.ContentActionResponse
import cz.obvano.network.api.response.DeviceUidCheckResponse
import cz.obvano.network.api.response.DeviceUidGenerateResponse
import cz.obvano.network.api.response.EpgProgramListResponse
import cz.obvano.network.api.response.GenerateDeepLinkResponse
import cz.obvano.network.api.response.IsContentInMyListResponse
import cz.obvano.network.api.response.IsContentRatedResponse
import cz.obvano.network.api.response.LiveProgramItemResponse
import cz.obvano.network.api.response.LiveProgramResponse
import cz.obvano.network.api.response.NotificationCountResponse
import cz.obvano.network.api.response.NotificationGetResponse
import cz.obvano.network.api.response.NotificationItemResponse
import cz.obvano.network.api.response.NotificationListResponse
import cz.obvano.network.api.response.NotificationRemoveResponse
import cz.obvano.network.api.response.NotificationReportResponse
import cz.obvano.network.api.response.NotificationRequestResponse
import cz.obvano.network.api.response.NotificationUserVideoResponse
import cz.obvano.network.api.response.SeasonResponse
import cz.obvano.network.api.response.ShowDetailParentParentResponse
import cz.obvano.network.api.response.StripFallbackResponse
import cz.obvano.network.api.response.StripItemResponse
import cz.obvano.network.api.response.VideoDetailParentParentResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import cz.obvano.network.api.response.LayoutServeResponse
import cz.obvano.network.api.response.PairNewTvResponse
import cz.obvano.network.api.response.SearchAutocompleteResponse
import cz.obvano.network.api.response.StripDataResponse
import cz.obvano.network.api.response.StripItemsGroupedResponse
import cz.obvano.network.api.response.StripItemsResponseParent

/**
 * Retrofit generates the implementation. A new method needs only the POST annotation, a
 * JsonRpcRequest body and a result type that the converter in use can decode.
 */
interface ContentApi3 {
    /**
     * Returns a list, while getSeason below decodes a single SeasonResponse. The request built for
     * each must ask for the shape that method expects.
     */
    @POST(" ")
    suspend fun getSeasons(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<SeasonResponse>>>
    @POST(" ")
    suspend fun getSeason(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<SeasonResponse>>

    /**
     * Show, video and bonus details each decode a different wrapper type, so a request for one
     * kind must go through its own method.
     */
    @POST(" ")
    suspend fun getShowDetail(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<ShowDetailParentParentResponse>>

    @POST(" ")
    suspend fun getVideoDetail(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<VideoDetailParentParentResponse>>

    @POST(" ")
    suspend fun getBonusDetail(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<BonusDetailParentParentResponse>>

    /**
     * Decodes one StripItemResponse. getStripItems, getStripItemsForSection, getStripItemsForPage
     * and getStripItemsList all decode the same List<StripItemResponse>, so they differ only in
     * the request the caller builds.
     */
    @POST(" ")
    suspend fun getStripItem(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<StripItemResponse>>

    @POST(" ")
    suspend fun getStripItems(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<StripItemResponse>>>

    @POST(" ")
    suspend fun getStripFallback(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<StripFallbackResponse>>

    /**
     * Shares LiveProgramItemResponse with getCurrentLiveProgram. The two differ only in the
     * request sent, not in how the reply is read.
     */
    @POST(" ")
    suspend fun getLiveProgramItem(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<LiveProgramItemResponse>>

    @POST(" ")
    suspend fun getLiveProgramList(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<LiveProgramResponse>>>

    /**
     * Decodes a list of rating results rather than one value. getContentsInMyList has the same
     * list shape for its own check.
     */
    @POST(" ")
    suspend fun getContentRatings(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<IsContentRatedResponse>>>

    @POST(" ")
    suspend fun getAppStatus(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<AppStatusResponse>>

    /**
     * sendContentAction, sendContentRating, sendContentShare and sendContentFeedback all decode
     * ContentActionResponse. The result type alone does not say which of the four actions ran.
     */
    @POST(" ")
    suspend fun sendContentAction(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<ContentActionResponse>>

    @POST(" ")
    suspend fun sendContentRating(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<ContentActionResponse>>

    @POST(" ")
    suspend fun sendContentShare(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<ContentActionResponse>>

    @POST(" ")
    suspend fun sendContentFeedback(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<ContentActionResponse>>

    @POST(" ")
    suspend fun generateDeepLink(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<GenerateDeepLinkResponse>>

    /**
     * Generating and checking a device id use separate response types, so each result is read
     * through its own model.
     */
    @POST(" ")
    suspend fun generateDeviceUid(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<DeviceUidGenerateResponse>>

    @POST(" ")
    suspend fun checkDeviceUid(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<DeviceUidCheckResponse>>

    /**
     * Each notification call decodes its own response type. Only the request distinguishes which
     * notification data is wanted.
     */
    @POST(" ")
    suspend fun getNotification(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationGetResponse>>

    @POST(" ")
    suspend fun getCurrentLiveProgram(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<LiveProgramItemResponse>>

    @POST(" ")
    suspend fun getContentsInMyList(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<IsContentInMyListResponse>>>

    @POST(" ")
    suspend fun reportNotification(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationReportResponse>>

    @POST(" ")
    suspend fun requestNotification(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationRequestResponse>>

    @POST(" ")
    suspend fun removeNotification(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationRemoveResponse>>

    @POST(" ")
    suspend fun getNotificationList(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationListResponse>>

    @POST(" ")
    suspend fun getNotificationUserVideo(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationUserVideoResponse>>

    @POST(" ")
    suspend fun getNotificationCount(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationCountResponse>>

    @POST(" ")
    suspend fun getEpgProgramList(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<EpgProgramListResponse>>

    @POST(" ")
    suspend fun getNotificationItem(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<NotificationItemResponse>>

    @POST(" ")
    suspend fun getStripItemsForSection(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<StripItemResponse>>>

    @POST(" ")
    suspend fun getStripItemsForPage(@Body request: JsonRpcRequest): Response<BaseJsonRpcResponse<List<StripItemResponse>>>

    /**
     * From here on the declarations only split the signature over several lines; they post and
     * decode the same way as those above.
     */
    @POST(" ")
    suspend fun getLayoutServe(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<LayoutServeResponse>>

    @POST(" ")
    suspend fun pairNewTv(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<PairNewTvResponse>>

    /**
     * Decodes a map from string keys to StripItemsResponseParent wrappers, each around a
     * List<StripItemResponse>. One call can therefore return several item lists that are told
     * apart by key. An empty map still counts as a successful decode.
     */
    @POST(" ")
    suspend fun getStripItemsMap(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<Map<String, StripItemsResponseParent<List<StripItemResponse>>>>>

    /**
     * An empty list here is a successful reply. A failed call shows up in the Response status
     * instead.
     */
    @POST(" ")
    suspend fun searchAutocomplete(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<SearchAutocompleteResponse>>>

    /**
     * getStripData and getStripItemsGrouped decode single wrapper objects, unlike the
     * list-returning strip calls.
     */
    @POST(" ")
    suspend fun getStripData(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<StripDataResponse>>

    @POST(" ")
    suspend fun getStripItemsGrouped(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<StripItemsGroupedResponse>>

    @POST(" ")
    suspend fun getStripItemsList(
        @Body request: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<StripItemResponse>>>
}
