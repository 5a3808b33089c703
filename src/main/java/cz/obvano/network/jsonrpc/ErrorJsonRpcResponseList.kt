/*
 * Same error envelope as ErrorJsonRpcResponse, except that error holds a JsonRpcError.ListPayload
 * instead of a plain JsonRpcError.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorJsonRpcResponseList(
    @Json(name = "id")
    val id: String,
    @Json(name = "jsonrpc")
    val jsonrpc: String,
    @Json(name = "error")
    val error: JsonRpcError.ListPayload?
)
