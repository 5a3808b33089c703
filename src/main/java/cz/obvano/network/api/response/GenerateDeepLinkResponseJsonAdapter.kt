/*
 * Converts GenerateDeepLinkResponse to and from a JSON object with one property. The class is
 * internal, so only its own module can construct it. fromJson skips other names and requires
 * deepLink to be a non-null string; toJson writes only that name.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GenerateDeepLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateDeepLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun fromJson(reader: JsonReader): GenerateDeepLinkResponse {
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped with their whole values, nested or not, so extra
                    // fields in the response are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    // If deepLink appears more than once, each value is checked and the last one
                    // wins.
                    deepLink = stringAdapter.fromJson(reader)
                    if (deepLink == null) {
                        throw Util.unexpectedNull("deepLink", "deepLink", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when deepLink never appeared, because a JSON null already threw inside the
        // loop.
        if (deepLink == null) {
            throw Util.missingProperty("deepLink", "deepLink", reader)
        }
        return GenerateDeepLinkResponse(
            deepLink = deepLink,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GenerateDeepLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GenerateDeepLinkResponse)"
}
