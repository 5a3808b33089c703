/*
 * Reads and writes EpisodeOrderingResponse and requires both label and name. fromJson collects
 * them in nullable locals while looping over keys and rejects a JSON null for either at once.
 * After endObject it rejects any that never appeared, and unknown keys are skipped. toJson writes
 * label then name.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EpisodeOrderingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpisodeOrderingResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "name"
    )

    /**
     * One String adapter reads both properties; the "label" name passed to the lookup does not
     * limit it to that key.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): EpisodeOrderingResponse {
        reader.beginObject()
        var label: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // {"label":null} fails here with an unexpected-null error, without waiting for
                    // the remaining keys.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so an object missing both keys reports label as
        // missing, while {"label":"a"} alone reports name.
        return EpisodeOrderingResponse(
            label ?: throw Util.missingProperty("label", "label", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EpisodeOrderingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpisodeOrderingResponse)"
    }
}
