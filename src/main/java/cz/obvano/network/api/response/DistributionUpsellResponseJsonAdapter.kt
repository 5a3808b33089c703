/*
 * Reads and writes DistributionUpsellResponse with Moshi's streaming API. It matches keys against
 * a two-entry options table and reads both values through one shared nullable String adapter.
 * Neither key is required, so missing, null or unknown keys never fail the parse, and toJson
 * writes slug then title.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DistributionUpsellResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistributionUpsellResponse>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "title",
    )

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    override fun fromJson(reader: JsonReader): DistributionUpsellResponse {
        reader.beginObject()
        var slug: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            // Index 0 is slug and 1 is title, following options. Any other key returns -1, and its
            // name and value are skipped so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slug = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DistributionUpsellResponse(slug, title)
    }

    /**
     * A null value throws rather than writing null, so callers that may pass null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DistributionUpsellResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DistributionUpsellResponse)"
    }
}
