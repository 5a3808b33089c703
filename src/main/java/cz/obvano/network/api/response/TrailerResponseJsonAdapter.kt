/*
 * Converts TrailerResponse to and from a two-key JSON object. fromJson collects "id" and
 * "videoPlayId" in any order and skips other keys. It builds the response only when both were seen
 * with non-null values. toJson writes them back under the same keys.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TrailerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrailerResponse>() {
    /**
     * The JSON key is "videoPlayId", so renaming the Kotlin property changes nothing on the wire;
     * index 1 must stay with its when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "videoPlayId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): TrailerResponse {
        var id: String? = null
        var trailerPlayId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // Error messages name both trailerPlayId and videoPlayId, tying the Kotlin name to
                // the wire key.
                1 -> trailerPlayId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "trailerPlayId", "videoPlayId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a"} alone, id passes and the missing videoPlayId throws.
        return TrailerResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                trailerPlayId = trailerPlayId ?: throw missingProperty("trailerPlayId", "videoPlayId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TrailerResponse?) {
        // Null inputs throw; nullSafe() is the way to write them.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("videoPlayId")
        stringAdapter.toJson(writer, `value`.trailerPlayId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrailerResponse)"
}
