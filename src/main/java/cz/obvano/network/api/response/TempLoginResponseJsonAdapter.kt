/*
 * Converts a TempLoginResponse to and from a JSON object with a single "access_token" string.
 * fromJson walks the object's keys, keeps the token in a local and builds the response only once
 * the object closes. toJson writes the same key back.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class TempLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempLoginResponse>() {
    /**
     * Key order sets the indices that selectName returns, so index 0 here must stay matched to the
     * access token branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): TempLoginResponse {
        reader.beginObject()
        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the token fails at once, and a repeated key keeps the last
                // value.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "accessToken", "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next name, so
                    // the unknown key is ignored whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TempLoginResponse(
                accessToken = accessToken ?: throw missingProperty("accessToken", "access_token",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TempLoginResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, `value`.accessToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TempLoginResponse)"
}
