/*
 * Reads and writes AppParamsResponse with Moshi, mapping the JSON key "updatedAt" to lastUpdate
 * and "customData" to customData. fromJson walks the object once and dispatches each key by its
 * index in options, so the order of names there must match the when branches. lastUpdate may be
 * absent or null, but customData must be present and non-null or parsing throws. toJson writes
 * both keys in a fixed order through the same two delegate adapters.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppParamsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("updatedAt", "customData")

    /**
     * The last argument only names the property in error messages; this delegate serves the
     * optional "updatedAt" value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "lastUpdate")

    private val customDataAdapter: JsonAdapter<AppParamsDataBodyResponse> = moshi.adapter<AppParamsDataBodyResponse>(
        AppParamsDataBodyResponse::class.java, emptySet(), "customData"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsResponse)"

    override fun fromJson(reader: JsonReader): AppParamsResponse? {
        reader.beginObject()
        var lastUpdate: String? = null
        var customData: AppParamsDataBodyResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key, skipName and then skipValue drop the whole pair, so the
                    // reader sits on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastUpdate = this.stringAdapter.fromJson(reader)
                1 -> {
                    customData = this.customDataAdapter.fromJson(reader)
                    // An explicit JSON null for "customData" fails here, and the error names both
                    // the property and the key.
                    if (customData == null) {
                        throw Util.unexpectedNull(
                            "customData",
                            "customData",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // This is reached when the key never appeared; for example, {"updatedAt":"x"} ends here.
        if (customData == null) {
            throw Util.missingProperty("customData", "customData", reader)
        }
        return AppParamsResponse(
            lastUpdate = lastUpdate,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppParamsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("updatedAt")
            this.stringAdapter.toJson(writer, value_.lastUpdate)
            writer.name("customData")
            this.customDataAdapter.toJson(writer, value_.customData)
            writer.endObject()
        }
    }
}
