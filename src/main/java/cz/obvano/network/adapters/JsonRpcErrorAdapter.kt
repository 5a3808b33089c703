/*
 * Converts a JSON-RPC error object to one of two JsonRpcError variants and back, picking the
 * variant from the type of its "payload" field. Moshi reaches both methods through their
 * annotations, and no state is kept between calls.
 */
package cz.obvano.network.adapters

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import cz.obvano.network.jsonrpc.JsonRpcError
import kotlin.math.roundToInt

@Keep
class JsonRpcErrorAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JsonRpcError? {
        // readJsonValue yields maps, lists, strings, Doubles, booleans or null, so a numeric code
        // arrives here as a Double.
        val map = reader.readJsonValue()

        if (map is Map<*, *>) {
            val src = map as Map<String, Any?>
            // A missing or null "payload" makes let return null, so the whole result is null even
            // when the input was an object.
            return src["payload"]?.let { it ->

                if (it is Map<*, *>) {
                    // A code of -32601.0 becomes -32601. An absent code turns into the string
                    // "null", which fails parsing and gives 0.
                    val code: Int = src["code"].toString().toDoubleOrNull()?.roundToInt() ?: 0
                    val message: String = src["message"] as? String ?: ""

                    JsonRpcError.MapPayload(
                        code,
                        message,
                        src["payload"] as? Map<String, Any?> ?: emptyMap()
                    )

                } else {
                    val code: Int = src["code"].toString().toDoubleOrNull()?.roundToInt() ?: 0
                    val message: String = src["message"] as? String ?: ""

                    JsonRpcError.ListPayload(
                        code,
                        message,
                        (it as? List<*>)?.filterIsInstance<String>() ?: listOf()
                    )
                }
            }
        }

        return null
    }

    @ToJson
    fun toJson(writer: JsonWriter, src: JsonRpcError?) {
        when (src) {
            is JsonRpcError.MapPayload -> {
                writer.beginObject().apply {
                    name("code").value(src.code)
                    name("message").value(src.message)
                    name("payload").jsonValue(src.payload)
                }.endObject()
            }

            is JsonRpcError.ListPayload -> {
                writer.beginObject().apply {
                    name("code").value(src.code)
                    name("message").value(src.message)
                    name("payload").beginArray().also {
                        // A null list still produces an empty array, because beginArray and
                        // endArray run either way.
                        src.payload?.forEach { str ->
                            writer.value(str)
                        }
                    }.endArray()
                }.endObject()
            }

            else -> {
                writer.nullValue()
            }
        }
    }
}
