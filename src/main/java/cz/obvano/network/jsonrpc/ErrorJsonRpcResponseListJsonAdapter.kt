/*
 * Follows the same read and write path as ErrorJsonRpcResponseJsonAdapter, but decodes the error
 * value with the JsonRpcError.ListPayload adapter from the same Moshi instance. fromJson collects
 * that value in a local named payload and passes it to the response as error. Unknown keys are
 * skipped, and id and jsonrpc are required.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ErrorJsonRpcResponseListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorJsonRpcResponseList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Looked up once here and reused for every read and write of the error key.
     */
    private val payloadAdapter: JsonAdapter<JsonRpcError.ListPayload> =
        moshi.adapter(JsonRpcError.ListPayload::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorJsonRpcResponseList {
        var id: String? = null
        var jsonrpc: String? = null
        var payload: JsonRpcError.ListPayload? = null
        reader.beginObject()
        // The loop runs until the object has no more names; if a key repeats, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    jsonrpc = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                }
                // A missing error key leaves payload null, which is allowed because error is
                // nullable.
                2 -> payload = this.payloadAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"id":"1","jsonrpc":"2.0"} this yields error = null. Without "jsonrpc", it throws
        // missingProperty for jsonrpc.
        return ErrorJsonRpcResponseList(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            error = payload
        )
    }

    /**
     * A null value throws; wrap the adapter in nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorJsonRpcResponseList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        this.stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        this.payloadAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorJsonRpcResponseList)"
    }
}
