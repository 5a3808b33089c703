/*
 * Converts GenreResponse to and from a JSON object with the single required string label. fromJson
 * skips other names and throws when label is null or absent; toJson writes only label. Passing a
 * null GenreResponse to toJson throws unless the adapter is wrapped with nullSafe().
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenreResponse>() {
    /**
     * selectName returns 0 for label and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): GenreResponse {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {} or {"name":"x"} leaves label null after the loop, so this throws a
        // missing-property error.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return GenreResponse(
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenreResponse)"
}
