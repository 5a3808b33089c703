/*
 * Requests the detail of one video by sending a JSON-RPC call through the remote source's API
 * service and context.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GetVideoDetailContinuation(
    private val remote: StripRemoteSourceImpl,
    private val vdmId: String,
    private val accessToken: String,
    private val profileId: String,
) {

    /**
     * The video id, access token and profile id from the constructor go into the request params
     * unchanged. The raw response is returned as Any? for the caller to cast.
     */
    suspend operator fun invoke(): Any? {
        return remote.apiService
            .getVideoDetail(
                JsonRpcRequest.RequestFactory.create(
                    context = remote.context,
                    method = "vdm.frontend.content.hbbtv",
                    params = MapBuilder.mutableMapOf(
                        "vdmId" to vdmId,
                        "_accessToken" to accessToken,
                        "profileId" to profileId,
                    ),
                ),
            )
    }
}
