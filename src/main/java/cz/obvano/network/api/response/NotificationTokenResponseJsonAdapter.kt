/*
 * Reads and writes NotificationTokenResponse as a JSON object whose only key is message. The
 * string adapter is obtained once from Moshi. fromJson walks every key, keeps the last message
 * seen, and requires it to be present and non-null before building the result after endObject.
 * toJson always writes the single key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NotificationTokenResponse].
 */
public class NotificationTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * The adapter is typed as non-null String, but fromJson still checks its result for null
     * before use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): NotificationTokenResponse {
        var _reader = reader
        var message: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for message throws unexpectedNull instead of storing null in a
                // non-null property.
                0 -> message = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("message", "message", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unknown keys are skipped in full, so other fields in the reply are ignored.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // For {} the loop ends with message still null, so missingProperty throws here.
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationTokenResponse(
            message = message ?: throw Util.missingProperty("message", "message", _reader)
        ) as NotificationTokenResponse
    }

    override fun toJson(writer: JsonWriter, value_: NotificationTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationTokenResponse)"
}
