package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** A bonus video's detail without a profile (vdm.frontend.content.hbbtv); null values are sent as null. */
class BonusDetailContinuation2(
    private val source: StripRemoteSourceImpl,
    private val vdmId: String?,
    private val profileId: String?,
) {
    suspend operator fun invoke(): Any? = source.apiService.getBonusDetail(
        JsonRpcRequest.RequestFactory.create(
            source.context,
            "vdm.frontend.content.hbbtv",
            mapOf("vdmId" to vdmId, "profileId" to profileId)
        )
    )
}
