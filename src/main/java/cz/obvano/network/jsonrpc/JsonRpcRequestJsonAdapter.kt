/*
 * Converts the JSON-RPC request envelope to and from JSON. One String adapter serves jsonrpc, id
 * and method, and one adapter for Any serves params. Reading requires jsonrpc, id and method to be
 * present and non-null, and leaves params null when it is absent.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Writes the envelope as jsonrpc, id, method, params; params is written by the adapter of its
 * runtime type.
 */
class JsonRpcRequestJsonAdapter(moshi: Moshi) : JsonAdapter<JsonRpcRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "method", "params")

    /**
     * Shared by jsonrpc, id and method, which are all plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    /**
     * When reading, the adapter for Any yields plain maps, lists, strings, numbers or booleans, so
     * params read back is not the request object that was written.
     */
    private val paramsAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): JsonRpcRequest {
        var jsonrpc: String? = null
        var id: String? = null
        var method: String? = null
        var params: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                3 -> params = paramsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The constructor's defaults for jsonrpc and id play no part here: an envelope without
        // "id" fails with missingProperty rather than getting a new UUID.
        return JsonRpcRequest(
            jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            method = method ?: throw Util.missingProperty("method", "method", reader),
            params = params,
        )
    }

    override fun toJson(writer: JsonWriter, value_: JsonRpcRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("params")
        // A null params goes out as JSON null, which a writer without serializeNulls leaves out
        // together with its name.
        paramsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonRpcRequest)"
}
