/*
 * Converts ErrorJsonRpcResponse to and from JSON. One shared String adapter handles id and
 * jsonrpc, and a JsonRpcError adapter handles error. Keys other than id, jsonrpc and error are
 * skipped, so a full response that includes a result can also be read here; the result is
 * discarded.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ErrorJsonRpcResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorJsonRpcResponse>() {
    /**
     * Key positions 0 to 2 are the numbers that the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val errorAdapter: JsonAdapter<JsonRpcError> = moshi.adapter(JsonRpcError::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorJsonRpcResponse {
        var id: String? = null
        var jsonrpc: String? = null
        var error: JsonRpcError? = null
        reader.beginObject()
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
                // error is optional: if the key is absent, error stays null and the reply still
                // parses.
                2 -> error = this.errorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // id is checked before jsonrpc, so a body missing both reports id.
        return ErrorJsonRpcResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            error = error
        )
    }

    /**
     * Writes id, jsonrpc and error in that order. A null response throws; wrap the adapter in
     * nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorJsonRpcResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        this.stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("error")
        this.errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorJsonRpcResponse)"
    }
}
