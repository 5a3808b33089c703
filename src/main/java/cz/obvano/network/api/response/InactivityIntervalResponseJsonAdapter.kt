/*
 * Converts between the JSON object {"interval": n} and InactivityIntervalResponse, mapping the key
 * "interval" to the property intervalInMinutes. fromJson walks the object's keys, matches them
 * against options and hands the number to an Int adapter taken from Moshi at construction; toJson
 * writes the same single key back.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class InactivityIntervalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InactivityIntervalResponse>() {

    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson (0 is "interval").
     */
    val options: JsonReader.Options = JsonReader.Options.of("interval")

    val intervalInMinutesAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(), "intervalInMinutes")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): InactivityIntervalResponse {
        // Stays null until the key is seen. For {"interval": 15, "x": 1} it ends as 15 and the
        // unknown "x" is skipped. A repeated key keeps its last value.
        var var1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    var1 = this.intervalInMinutesAdapter.fromJson(reader) ?: throw unexpectedNull("intervalInMinutes",
                            "interval", reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here, whereas an explicit null already failed
        // inside the loop through unexpectedNull; both report the property and JSON names with the
        // reader's path.
        return InactivityIntervalResponse(
                var1 ?: throw missingProperty("intervalInMinutes", "interval", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InactivityIntervalResponse?) {
        // Null input is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("interval")
            this.intervalInMinutesAdapter.toJson(writer, value.intervalInMinutes)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InactivityIntervalResponse)"
    }
}
