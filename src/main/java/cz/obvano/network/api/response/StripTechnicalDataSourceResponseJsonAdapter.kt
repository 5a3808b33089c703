/*
 * Converts the technical data source object, which has two optional strings, type and scenario.
 * Unknown keys are skipped, and absent or null members become null. Both fields go through one
 * shared String adapter.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class StripTechnicalDataSourceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripTechnicalDataSourceResponse>() {
    /**
     * Index 0 is "type" and index 1 is "scenario", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "scenario")

    private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StripTechnicalDataSourceResponse {
        var type: String? = null
        var scenario: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                // scenario is also read with typeAdapter, a plain nullable String adapter.
                1 -> scenario = typeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"type":"X"} yields type "X" and scenario null.
        return StripTechnicalDataSourceResponse(
            type = type,
            scenario = scenario,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripTechnicalDataSourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("scenario")
        typeAdapter.toJson(writer, value_.scenario)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripTechnicalDataSourceResponse)"
}
