package app.core

import android.content.Context
import cz.obvano.network.jsonrpc.JsonRpcRequest

/**
 * Remote source for strip content using JSON-RPC requests.
 */
class BonusDetailRemoteSource(
    private val context: Context,
    private val apiService: ContentApi2
) {
    /**
     * Fetches bonus details for the given [vdmId] through the
     * `"vdm.frontend.content.hbbtv"` JSON-RPC method.
     *
     * @param vdmId The video content identifier.
     */
    suspend fun getBonusDetail(vdmId: String): Result<BonusDetailResponse> {
        // Builds a new request on every call, so repeated calls each reach the service and nothing
        // is reused between them.
        val request = JsonRpcRequest.RequestFactory.create(
            context, "vdm.frontend.content.hbbtv", mapOf("vdmId" to vdmId)
        )
        return apiService.getBonusDetail(request)
    }
}
