/*
 * Maps EpgProgramListResponse to and from JSON. recommId and scenario go through a shared nullable
 * String adapter, and items through a List adapter built for StripItemResponse. The two strings
 * may be absent or null, but items must appear as a non-null array whose elements go to Moshi's
 * StripItemResponse adapter. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class EpgProgramListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpgProgramListResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "recommId",
        "scenario",
        "items",
    )

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recommId")

    /**
     * The parameterized type keeps the element type, so Moshi returns an adapter that converts
     * each element as a StripItemResponse rather than a raw List.
     */
    val itemsAdapter: JsonAdapter<List<StripItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StripItemResponse::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): EpgProgramListResponse {
        reader.beginObject()
        var recommId: String? = null
        var scenario: String? = null
        var items: List<StripItemResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recommId = stringAdapter.fromJson(reader)
                1 -> scenario = stringAdapter.fromJson(reader)
                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    // Catches "items":null during the loop; an empty array [] passes and gives an
                    // empty list.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The elvis runs after reader.endObject(), so a missing items key fails only once the whole object
        // has been read.
        return EpgProgramListResponse(
            recommId,
            scenario,
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Throws on a null value rather than writing null, then writes recommId, scenario and items in
     * that order, with the list serialized element by element through itemsAdapter.
     */
    override fun toJson(writer: JsonWriter, value: EpgProgramListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommId")
        stringAdapter.toJson(writer, value.recommId)
        writer.name("scenario")
        stringAdapter.toJson(writer, value.scenario)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EpgProgramListResponse)"
    }
}
