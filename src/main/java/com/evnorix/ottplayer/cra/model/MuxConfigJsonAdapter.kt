/*
 * Converts MuxConfig to and from a JSON object in which all three keys are required and must not
 * be null. fromJson gathers values into nullable locals while scanning keys, then checks them once
 * the object ends. A key present with a JSON null fails at once with unexpectedNull, while a key
 * that never appears fails after the loop with missingProperty. Unknown keys are skipped, and
 * toJson always writes all three names.
 */
package com.evnorix.ottplayer.cra.model

import app.core.Annotations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MuxConfigJsonAdapter(moshi: Moshi): JsonAdapter<MuxConfig>() {

    /**
     * Index order here must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("property_key", "sub_property_id", "activationProbability")

    /**
     * Shared by environmentKey and subPropertyId; the third argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<String>(kotlin.String::class.java, Annotations.NONE, "environmentKey")

    /**
     * javaPrimitiveType asks Moshi for the adapter of primitive float.
     */
    private val floatAdapter: JsonAdapter<kotlin.Float?> = moshi.adapter<Float>(kotlin.Float::class.javaPrimitiveType!!, Annotations.NONE, "activationProbability")

    override fun toString(): kotlin.String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("MuxConfig").append(')') }

    override fun fromJson(reader: JsonReader): MuxConfig {
        var environmentKey: kotlin.String? = null
        var subPropertyId: kotlin.String? = null
        var activationProbability: kotlin.Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given with a JSON null value fails here, naming both the Kotlin property
                // and the JSON key.
                0 -> environmentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("environmentKey",
                        "property_key", reader)

                1 -> subPropertyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subPropertyId",
                        "sub_property_id", reader)

                2 -> activationProbability = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activationProbability",
                        "activationProbability", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key is checked only here; for example
        // {"property_key":"k","activationProbability":0.5} gets through the loop and then fails
        // with missingProperty for subPropertyId.
        return MuxConfig(
            environmentKey = environmentKey ?: throw Util.missingProperty("environmentKey", "property_key",
                    reader),
            subPropertyId = subPropertyId ?: throw Util.missingProperty("subPropertyId", "sub_property_id",
                    reader),
            activationProbability = activationProbability ?: throw Util.missingProperty("activationProbability",
                    "activationProbability", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MuxConfig?) {
        if (value_ == null) {
            // Null objects are rejected; wrap the adapter in nullSafe() where null must be
            // written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("property_key")
        stringAdapter.toJson(writer, value_.environmentKey)
        writer.name("sub_property_id")
        stringAdapter.toJson(writer, value_.subPropertyId)
        writer.name("activationProbability")
        floatAdapter.toJson(writer, value_.activationProbability)
        writer.endObject()
    }
}
