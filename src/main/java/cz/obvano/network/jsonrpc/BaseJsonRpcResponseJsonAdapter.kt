/*
 * Reads and writes BaseJsonRpcResponse for one concrete T, which Moshi passes in the types array
 * when it builds the adapter. The result adapter is resolved for JsonDataResponse<T>, so each
 * adapter instance decodes one payload type. fromJson ignores unknown keys, requires id and
 * jsonrpc, and leaves result and error null when they are absent.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

class BaseJsonRpcResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseJsonRpcResponse<T>>() {
    // Checked before the adapters below read types[0]
    init {
        // Example: asking Moshi for BaseJsonRpcResponse<String> passes types = [String]. An empty
        // array fails here with "received 0" rather than with an index error in resultAdapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "jsonrpc", "result", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Builds the parameterized type JsonDataResponse<types[0]>, so the nested result is decoded as
     * T.
     */
    private val resultAdapter: JsonAdapter<JsonDataResponse<T>> =
        moshi.adapter(Types.newParameterizedType(JsonDataResponse::class.java,
            types[0]), emptySet(), "result")

    private val errorAdapter: JsonAdapter<JsonRpcError> = moshi.adapter(JsonRpcError::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): BaseJsonRpcResponse<T> {
        var id: String? = null
        var jsonrpc: String? = null
        var result: JsonDataResponse<T>? = null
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
                // fromJson accepts either, both or neither of result and error; nothing here ties
                // the two together.
                2 -> result = this.resultAdapter.fromJson(reader)
                3 -> error = this.errorAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BaseJsonRpcResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            result = result,
            error = error
        )
    }

    /**
     * Writes the four keys in option order. A null response throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BaseJsonRpcResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("jsonrpc")
        this.stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("result")
        this.resultAdapter.toJson(writer, value_.result)
        writer.name("error")
        this.errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseJsonRpcResponse)"
    }
}
