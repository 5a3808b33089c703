/*
 * Reads and writes LevelsResponse as a JSON object with the uppercase keys FREE, LIGHT and
 * PREMIUM, matching the @Json names on the data class. fromJson collects each integer into a
 * nullable local and builds the response only once all three have been seen. toJson writes the
 * three keys in that fixed order through one shared int adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class LevelsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LevelsResponse>() {
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LevelsResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("FREE", "LIGHT", "PREMIUM")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "free")

    override fun fromJson(reader: JsonReader): LevelsResponse {
        reader.beginObject()

        var free: Int? = null
        var light: Int? = null
        var premium: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Error reports give both the Kotlin property and the JSON key, here free and
                    // FREE, so a message can be traced from either side.
                    free = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free",
                        "FREE", reader)
                }
                1 -> {
                    light = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("light",
                        "LIGHT", reader)
                }
                2 -> {
                    premium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "premium", "PREMIUM", reader)
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null and fails here; for input
        // {"FREE":1,"LIGHT":2}, the premium argument throws missingProperty.
        return LevelsResponse(
            free = free ?: throw Util.missingProperty("free", "FREE", reader),
            light = light ?: throw Util.missingProperty("light", "LIGHT", reader),
            premium = premium ?: throw Util.missingProperty("premium", "PREMIUM", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LevelsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FREE")
        intAdapter.toJson(writer, value_.free)
        writer.name("LIGHT")
        intAdapter.toJson(writer, value_.light)
        writer.name("PREMIUM")
        intAdapter.toJson(writer, value_.premium)
        writer.endObject()
    }
}
