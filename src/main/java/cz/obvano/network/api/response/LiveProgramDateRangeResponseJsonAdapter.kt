/*
 * Maps LiveProgramDateRangeResponse to and from a JSON object with the keys from and to, both kept
 * as plain strings with no date parsing. fromJson reads the keys in any order into nullable
 * locals, skips unknown keys, and builds the result after the object closes. toJson writes from
 * and then to through the same string adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class LiveProgramDateRangeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveProgramDateRangeResponse>() {
    public override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(").append("LiveProgramDateRangeResponse").append(')')
        }
    }

    /**
     * Index 0 is from and index 1 is to, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "from")

    override fun fromJson(reader: JsonReader): LiveProgramDateRangeResponse {
        reader.beginObject()

        var from: String? = null
        var to: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader on the next key, whatever type the
                    // unknown value has, objects and arrays included.
                    reader.skipValue()
                }
                0 -> {
                    from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                        "from", reader)
                }
                1 -> {
                    to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                        reader)
                }
            }
        }
        reader.endObject()
        // Both keys are required, so an object such as {"from":"x"} fails on to with
        // missingProperty.
        return LiveProgramDateRangeResponse(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveProgramDateRangeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.endObject()
    }
}
