/*
 * Writes the response's unviewed notification count into state, using 0 when the response or any
 * nested field is null.
 */
package app.core

import cz.obvano.network.api.response.NotificationCountResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse

fun StripRemoteSourceImpl.applyNotificationCount(
    response: BaseJsonRpcResponse<NotificationCountResponse>?
) {
    val count = response?.result?.data
        ?.unviewedNotificationCount
        ?: 0
    state.value = count
}
