/*
 * Reads and writes AppParamsSetResponse, whose single field lastUpdate maps to the JSON key
 * "updatedAt". fromJson keeps the value of "updatedAt" and skips every other key. If the key is
 * absent or null, the result holds null. toJson writes the object back under that same key.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AppParamsSetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsSetResponse>() {
    /**
     * Only one name is matched, so selectName yields 0 for "updatedAt" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updatedAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "lastUpdate")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsSetResponse)"

    override fun fromJson(reader: JsonReader): AppParamsSetResponse? {
        reader.beginObject()
        var lastUpdate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastUpdate = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AppParamsSetResponse(
            lastUpdate = lastUpdate
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppParamsSetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("updatedAt")
            this.stringAdapter.toJson(writer, value_.lastUpdate)
            writer.endObject()
        }
    }
}
