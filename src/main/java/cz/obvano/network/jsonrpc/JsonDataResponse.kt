package cz.obvano.network.jsonrpc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The result member of a JSON-RPC reply: callers read result.data.
 */
@JsonClass(generateAdapter = true)
data class JsonDataResponse<T>(
    @Json(name = "data")
    val data: T?,
)
