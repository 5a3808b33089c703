/*
 * Reads and writes NotificationRemoveResponse as a JSON object holding a single boolean under
 * removed. The boolean adapter is looked up once per adapter instance. fromJson scans every key
 * until the object ends and builds the result only after endObject, so an absent flag is reported
 * instead of defaulting to false.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NotificationRemoveResponse].
 */
public class NotificationRemoveResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationRemoveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("removed")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "removed"
    )

    override fun fromJson(reader: JsonReader): NotificationRemoveResponse {
        var _reader = reader
        var removed: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null throws rather than becoming false, since the property is a non-null
                // Boolean.
                0 -> removed = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("removed", "removed", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unknown keys are skipped, so extra fields in the body do not fail decoding.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Reaching this point without a removed key throws missingProperty with the reader path.
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationRemoveResponse(
            removed = removed ?: throw Util.missingProperty("removed", "removed", _reader)
        ) as NotificationRemoveResponse
    }

    override fun toJson(writer: JsonWriter, value_: NotificationRemoveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("removed")
        booleanAdapter.toJson(writer, value_.removed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationRemoveResponse)"
}
