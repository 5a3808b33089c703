/*
 * Envelope of a JSON-RPC response: id and jsonrpc are required strings, while result and error are
 * both optional.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseJsonRpcResponse<T>(
    @Json(name = "id")
    val id: String,
    @Json(name = "jsonrpc")
    val jsonrpc: String,
    @Json(name = "result")
    val result: JsonDataResponse<T>?,
    @Json(name = "error")
    val error: JsonRpcError?,
)
