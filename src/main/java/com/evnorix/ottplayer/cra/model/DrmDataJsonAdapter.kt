/*
 * Converts DrmData to and from JSON, using one adapter for the three required strings and another
 * for the optional certificateUrl. Because DrmData is annotated with @JsonClass(generateAdapter =
 * true), Moshi locates this adapter by its class name.
 */
package com.evnorix.ottplayer.cra.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DrmDataJsonAdapter(moshi: Moshi) : JsonAdapter<DrmData>() {
    /**
     * Positions here match the branches in fromJson: keySystem 0, certificateUrl 1,
     * licenseServerUrl 2, token 3.
     */
    private val options: Options = Options.of("keySystem", "certificateUrl", "licenseServerUrl", "token")
    /**
     * It is typed non-null, but Moshi's string adapter still returns null for a JSON null, which
     * is why each use in fromJson adds an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "keySystem")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "certificateUrl")

    override fun fromJson(reader: JsonReader): DrmData {
        var keySystem: String? = null
        var certificateUrl: String? = null
        var licenseServerUrl: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required string fails immediately, and duplicate keys
                // keep the last value.
                0 -> keySystem = stringAdapter.fromJson(reader) ?: throw unexpectedNull("keySystem", "keySystem", reader)
                1 -> certificateUrl = nullableStringAdapter.fromJson(reader)
                2 -> licenseServerUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("licenseServerUrl", "licenseServerUrl", reader)
                3 -> token = stringAdapter.fromJson(reader) ?: throw unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unrecognised keys are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported here, after the object has been fully
        // read.
        return DrmData(
            keySystem = keySystem ?: throw missingProperty("keySystem", "keySystem", reader),
            certificateUrl = certificateUrl,
            licenseServerUrl = licenseServerUrl ?: throw missingProperty("licenseServerUrl", "licenseServerUrl", reader),
            token = token ?: throw missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DrmData?) {
        // Null must be handled by wrapping with nullSafe(); this adapter refuses it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keySystem")
        stringAdapter.toJson(writer, value.keySystem)
        writer.name("certificateUrl")
        nullableStringAdapter.toJson(writer, value.certificateUrl)
        writer.name("licenseServerUrl")
        stringAdapter.toJson(writer, value.licenseServerUrl)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DrmData)"
    }
}
