package app.core

import android.content.Context
import cz.obvano.network.jsonrpc.JsonRpcRequest

internal suspend fun AuthRemoteSourceImpl.removeSlot(slotId: String): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.DeleteSlotResponse>> {
        val context: Context = this.context
        // The access token travels as a request parameter and may be null.
        val params: Array<Pair<String, String?>> =
            arrayOf(Pair("slotId", slotId), Pair("_accessToken", sessionStorage.accessToken))
        // The request is built for the JSON-RPC method user.device.slot.remove.
        val request: JsonRpcRequest = JsonRpcRequest.RequestFactory.create(
            context, "user.device.slot.remove",
            mapOf(*params)
        )
        // The API result is returned untyped.
        return jsonRpcApi.deleteSlot(request)
    }
