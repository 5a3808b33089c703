/*
 * JSON-RPC reply carrying only an error: id and jsonrpc are required strings, and the JsonRpcError
 * is optional.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorJsonRpcResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "jsonrpc")
    val jsonrpc: String,
    @Json(name = "error")
    val error: JsonRpcError?
)
