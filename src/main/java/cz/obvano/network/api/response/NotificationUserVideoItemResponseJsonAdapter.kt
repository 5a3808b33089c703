/*
 * Converts NotificationUserVideoItemResponse to and from a JSON object with keys vdmId and
 * drupalId. Separate string and int delegates are resolved once in the constructor. fromJson reads
 * the keys in any order into nullable locals and rejects a null for either key at once. It then
 * requires both keys after endObject, while toJson writes vdmId first and drupalId second.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NotificationUserVideoItemResponse].
 */
public class NotificationUserVideoItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationUserVideoItemResponse>() {
    /**
     * selectName returns 0 for vdmId and 1 for drupalId, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vdmId", "drupalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "vdmId"
    )

    /**
     * Resolved for the primitive int type; its result is still null-checked in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "drupalId"
    )

    override fun fromJson(reader: JsonReader): NotificationUserVideoItemResponse {
        var _reader = reader
        var vdmId: String? = null
        var drupalId: Int? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> vdmId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("vdmId", "vdmId", _reader)
                // A JSON null for drupalId throws rather than yielding zero or another default.
                1 -> drupalId = intAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("drupalId", "drupalId", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unrecognised keys are skipped along with their values, so unrelated fields
                    // pass through.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Both values are required: with {"vdmId":"a"} alone, drupalId stays null and
        // missingProperty throws.
        @Suppress("USELESS_CAST") // unwrap non-null types and copy platform types
        return NotificationUserVideoItemResponse(
            vdmId = vdmId ?: throw Util.missingProperty("vdmId", "vdmId", _reader),
            drupalId = drupalId ?: throw Util.missingProperty("drupalId", "drupalId", _reader)
        ) as NotificationUserVideoItemResponse
    }

    override fun toJson(writer: JsonWriter, value_: NotificationUserVideoItemResponse?) {
        // A null value is refused outright; this adapter has no encoding for an absent entry.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vdmId")
        stringAdapter.toJson(writer, value_.vdmId)
        writer.name("drupalId")
        intAdapter.toJson(writer, value_.drupalId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationUserVideoItemResponse)"
}
