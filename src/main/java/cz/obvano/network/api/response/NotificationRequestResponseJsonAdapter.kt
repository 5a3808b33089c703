/*
 * Reads and writes NotificationRequestResponse as a JSON object with one boolean under requested.
 * The delegate boolean adapter is resolved once in the constructor and reused by both directions.
 * fromJson collects the value while scanning all keys and constructs the result only after the
 * closing brace, so a missing or null flag raises an error rather than silently becoming false.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NotificationRequestResponse].
 */
public class NotificationRequestResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationRequestResponse>() {
    /**
     * selectName returns 0 for requested and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requested")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "requested"
    )

    override fun fromJson(reader: JsonReader): NotificationRequestResponse {
        var _reader = reader
        var requested: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null throws immediately with the key and reader path, since false is
                // never assumed.
                0 -> requested = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("requested", "requested", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Extra keys are consumed name and value together, keeping the reader aligned
                    // on the next key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An object without requested, such as {}, ends the loop with the local still null and
        // throws missingProperty.
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationRequestResponse(
            requested = requested ?: throw Util.missingProperty("requested", "requested", _reader)
        ) as NotificationRequestResponse
    }

    override fun toJson(writer: JsonWriter, value_: NotificationRequestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requested")
        booleanAdapter.toJson(writer, value_.requested)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationRequestResponse)"
}
