/*
 * Reads and writes IsContentInMyListResponse as a JSON object with the keys "profileUlid" and
 * "videoId". One String adapter, taken from Moshi at construction, serves both fields. fromJson
 * collects each value into a local and builds the object only after endObject has consumed the
 * closing brace.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class IsContentInMyListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsContentInMyListResponse>() {
    /**
     * Indexes 0 and 1 map to profileUlid and videoId in fromJson; reordering this list without
     * changing the when branches would swap the fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("profileUlid", "videoId")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "profileUlid")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): IsContentInMyListResponse {
        var var1: String? = null
        var var2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails at once; an absent key is caught only after the
                // loop.
                0 -> var1 = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("profileUlid", "profileUlid", reader)
                1 -> var2 = this.stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("videoId", "videoId", reader)
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so when both keys are absent the error names
        // profileUlid.
        return IsContentInMyListResponse(var1 ?: throw missingProperty("profileUlid", "profileUlid", reader),
                var2 ?: throw missingProperty("videoId", "videoId", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: IsContentInMyListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in this fixed order, whatever order they were read in.
            writer.beginObject()
            writer.name("profileUlid")
            this.stringAdapter.toJson(writer, value.profileUlid)
            writer.name("videoId")
            this.stringAdapter.toJson(writer, value.videoId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IsContentInMyListResponse)"
    }
}
