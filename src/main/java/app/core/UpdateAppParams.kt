/*
 * Saves the user's app settings and review dates to the server as custom user data in one JSON-RPC
 * call. Each per-profile settings entry becomes its own map, and the review dates become another
 * map. Both maps go under customData, next to the access token and the application id.
 */
package app.core

import cz.obvano.network.api.request.AppParamsRequest
import cz.obvano.network.jsonrpc.JsonRpcRequest

class UpdateAppParams(
    private val request: AppParamsRequest,
    private val repository: AuthRemoteSourceImpl,
) {
    suspend fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.AppParamsSetResponse>> {
        // linkedMapOf keeps the keys in the listed order when they are iterated. An empty
        // appSettings list is sent as an empty list.
        val settings = request.appSettings.map { settings ->
            linkedMapOf(
                "profileId" to settings.profileId,
                "automaticPlayVideos" to settings.automaticPlayVideos,
                "automaticPlayTrailers" to settings.automaticPlayTrailers,
                "automaticPlayNext" to settings.automaticPlayNext,
                "videoQualityDownloadLevel" to settings.videoQualityDownloadLevel,
                "videoQualityStreamLevel" to settings.videoQualityStreamLevel,
                "videoQualityCastingLevel" to settings.videoQualityCastingLevel,
            )
        }

        val review = request.review
        val reviewMap = linkedMapOf(
            "displayDate" to review.displayDate,
            "rateDate" to review.rateDate,
            "storeDate" to review.storeDate,
        )

        // This token is not given a default, so a missing token goes into the params map as null.
        val token = repository.sessionStorage.getAccessToken()

        val customData = mapOf(
            "appSettings" to settings,
            "review" to reviewMap,
        )

        val rpcRequest = JsonRpcRequest.create(
            repository.context,
            "user.user.customData.set",
            mapOf(
                "_accessToken" to token,
                "applicationId" to "YOUR_APPLICATION_ID",
                "customData" to customData,
            )
        )

        return repository.jsonRpcApi.setAppParams(rpcRequest)
    }
}
