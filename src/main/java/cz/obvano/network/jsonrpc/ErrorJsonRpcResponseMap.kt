/*
 * Error envelope whose error holds a JsonRpcError.MapPayload. id and jsonrpc are required, and
 * error may be null.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorJsonRpcResponseMap(
    @Json(name = "id")
    val id: String,
    @Json(name = "jsonrpc")
    val jsonrpc: String,
    @Json(name = "error")
    val error: JsonRpcError.MapPayload?
)
