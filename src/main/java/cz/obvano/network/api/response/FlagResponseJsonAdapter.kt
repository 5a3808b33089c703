/*
 * Converts FlagResponse to and from a JSON object whose key and label are both required strings.
 * fromJson accepts the names in any order and skips unknown ones. It throws a JsonDataException
 * when either property is null or absent. toJson writes both names in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FlagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    /**
     * A single String adapter serves both properties because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): FlagResponse {
        var key: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    key = stringAdapter.fromJson(reader)
                    // A JSON null fails here at once; a name that never appears is caught only
                    // after the whole object has been read.
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a"} ends the loop with label still null, so missingProperty reports
        // label.
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return FlagResponse(
            key = key,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlagResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FlagResponse)"
}
