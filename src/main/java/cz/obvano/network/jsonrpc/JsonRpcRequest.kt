package cz.obvano.network.jsonrpc

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * The JSON-RPC 2.0 envelope every call posts: a fresh UUID id, the method name and its params
 * (a map, or a request object written by its own adapter).
 */
@JsonClass(generateAdapter = true)
data class JsonRpcRequest(
    @Json(name = "jsonrpc")
    val jsonrpc: String = "2.0",
    @Json(name = "id")
    val id: String = UUID.randomUUID().toString(),
    @Json(name = "method")
    val method: String,
    @Json(name = "params")
    val params: Any?,
) {
    interface Factory {
        fun create(context: Context, method: String, params: Any?): JsonRpcRequest
    }

    object RequestFactory : Factory {
        override fun create(context: Context, method: String, params: Any?): JsonRpcRequest =
            JsonRpcRequest(method = method, params = params)
    }

    companion object : Factory by RequestFactory
}
