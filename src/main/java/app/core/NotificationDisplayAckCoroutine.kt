package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/**
 * Marks the notifications [ids] displayed through the bulk method.
 */
suspend fun StripRemoteSourceImpl.sendDisplayAck(
    accessToken: String,
    profileId: String,
    ids: List<String>
) = apiService.reportNotification(
    JsonRpcRequest.RequestFactory.create(
        context,
        "notifications.message.bulk.display",
        mapOf(
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "ids" to ids
        )
    )
)
