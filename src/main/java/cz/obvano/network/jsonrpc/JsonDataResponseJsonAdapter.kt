/*
 * Converts a generic {"data": ...} wrapper to JsonDataResponse<T>, and chooses the adapter for
 * data at construction from the type argument Moshi passes in. Other members are skipped, and
 * fromJson returns a wrapper whether or not data was present.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

/**
 * types holds the single argument for T. data may be absent or null.
 */
class JsonDataResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<JsonDataResponse<T>>() {
    /**
     * This check runs before the adapter field below reads types[0], so a wrong count fails with
     * this message; Kotlin runs init blocks and property initializers in source order.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

    override fun fromJson(reader: JsonReader): JsonDataResponse<T> {
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = dataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return JsonDataResponse(data = data)
    }

    override fun toJson(writer: JsonWriter, value_: JsonDataResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsonDataResponse)"
}
