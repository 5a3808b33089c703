/*
 * Converts StripRecombeeDataSourceResponse to and from a two-key JSON object in which method is
 * required and scenario is optional. Unknown keys are skipped, and the input may list keys in any
 * order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class StripRecombeeDataSourceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripRecombeeDataSourceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("method", "scenario")

    /**
     * Both adapters resolve String. Only the null checks in fromJson make method required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "method")
    private val nullableStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "scenario")

    /**
     * A duplicated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): StripRecombeeDataSourceResponse {
        reader.beginObject()
        var method: String? = null
        var scenario: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"method":null} throws here. {"scenario":"x"} gets through the loop and
                // then throws during construction because method was never set.
                0 -> method = stringAdapter.fromJson(reader) ?: throw unexpectedNull("method", "method", reader)
                1 -> scenario = nullableStrAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return StripRecombeeDataSourceResponse(
            method = method ?: throw missingProperty("method", "method", reader),
            scenario = scenario,
        )
    }

    /**
     * Writes method, then scenario. A null value throws unless the adapter is wrapped in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StripRecombeeDataSourceResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method"); stringAdapter.toJson(writer, value.method)
        writer.name("scenario"); nullableStrAdapter.toJson(writer, value.scenario)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripRecombeeDataSourceResponse)"
}
