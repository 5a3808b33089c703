/*
 * Converts DrmInfo to and from JSON, where drmType is required and the FairPlay entry and modular
 * array may be absent or null. Nested DrmData values go through Moshi's DrmData adapter, and the
 * array goes through an array adapter built from it.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DrmInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DrmInfo>() {
    private val options: Options = Options.of("drmFairPlayInfo", "drmType", "modularDrmInfos")
    private val drmDataAdapter: JsonAdapter<DrmData?> = moshi.adapter(DrmData::class.java, emptySet(), "drmFairPlayInfo")
    private val drmProtectionTypeAdapter: JsonAdapter<DrmProtectionType> = moshi.adapter(DrmProtectionType::class.java, emptySet(), "drmType")
    /**
     * Types.arrayOf builds the DrmData[] type, so Moshi returns an adapter that reads a JSON array
     * into a typed Array<DrmData>.
     */
    private val drmDataArrayAdapter: JsonAdapter<Array<DrmData>?> = moshi.adapter(Types.arrayOf(DrmData::class.java), emptySet(), "modularDrmInfoArray")

    override fun fromJson(reader: JsonReader): DrmInfo {
        var drmFairPlayInfo: DrmData? = null
        var drmType: DrmProtectionType? = null
        var modularDrmInfos: Array<DrmData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Optional: an absent key or a null leaves no FairPlay entry.
                0 -> drmFairPlayInfo = drmDataAdapter.fromJson(reader)
                // The protection type must be a non-null known enum name; a null fails here, and
                // an absent key fails after the loop.
                1 -> drmType = drmProtectionTypeAdapter.fromJson(reader) ?: throw unexpectedNull("drmType", "drmType", reader)
                2 -> modularDrmInfos = drmDataArrayAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrmInfo(
            drmFairPlayInfo = drmFairPlayInfo,
            drmType = drmType ?: throw missingProperty("drmType", "drmType", reader),
            modularDrmInfos = modularDrmInfos
        )
    }

    override fun toJson(writer: JsonWriter, value: DrmInfo?) {
        // Callers with possibly-null values must use nullSafe(), because this method throws
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drmFairPlayInfo")
        drmDataAdapter.toJson(writer, value.drmFairPlayInfo)
        writer.name("drmType")
        drmProtectionTypeAdapter.toJson(writer, value.drmType)
        writer.name("modularDrmInfos")
        // A null array is written as JSON null or omitted, according to the writer's
        // serializeNulls setting.
        drmDataArrayAdapter.toJson(writer, value.modularDrmInfos)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrmInfo)"
    }
}
