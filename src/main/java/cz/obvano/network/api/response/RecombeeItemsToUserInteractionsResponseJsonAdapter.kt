/*
 * Reads and writes one interaction entry as a JSON object with four optional keys: type, portion,
 * timestamp and sessionId. Key names are matched through a prebuilt option table, and each value
 * goes to a string or float adapter fetched from Moshi when the adapter is built. Keys may arrive
 * in any order and unknown ones are skipped. Absent keys stay null, so an empty object yields an
 * instance whose four properties are all null. Writing always emits all four names in a fixed
 * order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecombeeItemsToUserInteractionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecombeeItemsToUserInteractionsResponse>() {
    /**
     * The order here fixes the indices that selectName returns below, for example 0 for type and 3
     * for sessionId, so the two lists must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            /* strings = */ "type",
            /* strings = */ "portion",
            /* strings = */ "timestamp",
            /* strings = */ "sessionId"
        )

    /**
     * One string adapter serves type, timestamp and sessionId; the last argument only names the
     * field for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for the boxed Float, which matches the nullable portion property.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "portion")

    override fun fromJson(reader: JsonReader): RecombeeItemsToUserInteractionsResponse {
        reader.beginObject()
        var type: String? = null
        var portion: Float? = null
        var timestamp: String? = null
        var sessionId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> portion = floatAdapter.fromJson(reader)
                2 -> timestamp = stringAdapter.fromJson(reader)
                3 -> sessionId = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its value are skipped so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecombeeItemsToUserInteractionsResponse(type, portion, timestamp, sessionId)
    }

    override fun toJson(writer: JsonWriter, value: RecombeeItemsToUserInteractionsResponse?) {
        // A null instance is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("portion")
        floatAdapter.toJson(writer, value.portion)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecombeeItemsToUserInteractionsResponse)"
}
