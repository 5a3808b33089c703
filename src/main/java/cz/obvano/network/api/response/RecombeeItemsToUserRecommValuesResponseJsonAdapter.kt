/*
 * Reads and writes the values object, whose only recognised key is xFrontendMetadata, through one
 * string adapter taken from Moshi. Other keys are skipped. A missing key, or a null result, leaves
 * the property null instead of failing, so {} decodes to an instance with null metadata. Writing
 * always emits the one key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecombeeItemsToUserRecommValuesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecombeeItemsToUserRecommValuesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            /* strings = */ "xFrontendMetadata"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "xFrontendMetadata"
        )

    override fun fromJson(reader: JsonReader): RecombeeItemsToUserRecommValuesResponse {
        reader.beginObject()
        var xFrontendMetadata: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 only for xFrontendMetadata; every other name returns -1.
            when (reader.selectName(options)) {
                0 -> xFrontendMetadata = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and then the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecombeeItemsToUserRecommValuesResponse(xFrontendMetadata)
    }

    override fun toJson(writer: JsonWriter, value: RecombeeItemsToUserRecommValuesResponse?) {
        // A null instance throws; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xFrontendMetadata")
        stringAdapter.toJson(writer, value.xFrontendMetadata)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecombeeItemsToUserRecommValuesResponse)"
}
