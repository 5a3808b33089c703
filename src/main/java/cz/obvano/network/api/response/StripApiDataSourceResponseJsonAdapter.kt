/*
 * Reads and writes StripApiDataSourceResponse as a JSON object with one required key, method,
 * using Moshi's streaming API and a string delegate adapter. fromJson accepts the key anywhere in
 * the object, skips unknown keys, and fails when method is null or absent; toJson writes method
 * back under the same name.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripApiDataSourceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripApiDataSourceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("method")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")

    override fun fromJson(reader: JsonReader): StripApiDataSourceResponse {

        reader.beginObject()

        var method: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected at once with the JsonDataException built by
                // Util.unexpectedNull, so method is never stored as null.
                0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
                        "method", reader)
            }
        }
        reader.endObject()
        // Checked only after the whole object is read. For {"extra": 1, "method": "x"}, extra is
        // skipped and method = x; if method never appeared, missingProperty's exception is thrown.
        return StripApiDataSourceResponse(method ?: throw Util.missingProperty("method", "method",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: StripApiDataSourceResponse?) {

        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("method")
        stringAdapter.toJson(writer, value_.method)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripApiDataSourceResponse)"
    }
}
