package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/**
 * Sends the single id as a one-element list to the bulk method.
 */
suspend fun StripRemoteSourceImpl.sendDisplayAck(
    accessToken: String,
    profileId: String,
    id: String?
) = apiService.reportNotification(
    JsonRpcRequest.RequestFactory.create(
        context,
        "notifications.message.bulk.display",
        mapOf(
            "_accessToken" to accessToken,
            "profileId" to profileId,
            "ids" to listOfNotNull(id)
        )
    )
)
