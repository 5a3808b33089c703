/*
 * Converts ImageResponse to and from a JSON object with four required string properties. fromJson
 * reads the names in any order through the options table and keeps the last value seen for each.
 * It skips unknown names and throws a JsonDataException when any property is null or missing.
 * toJson writes the four names in the declared order, with one shared String adapter handling all
 * of them.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {
    /**
     * The index order here, from id at 0 to label at 3, must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "lquipData", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ImageResponse {
        var id: String? = null
        var url: String? = null
        var lquipData: String? = null
        var label: String? = null
        // beginObject throws if the next token is not an object, such as a JSON array or null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null fails immediately, with a message naming the property and the
                    // reader's path.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                2 -> {
                    lquipData = stringAdapter.fromJson(reader)
                    if (lquipData == null) {
                        throw Util.unexpectedNull("lquipData", "lquipData", reader)
                    }
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing names are reported in the order id, url, lquipData, label, so {"label":"a"}
        // fails on id even though three properties are absent.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        if (lquipData == null) {
            throw Util.missingProperty("lquipData", "lquipData", reader)
        }
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        }
        return ImageResponse(
            id = id,
            url = url,
            lquipData = lquipData,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
        if (value_ == null) {
            // Callers that may pass null should use nullSafe() on this adapter, which writes JSON
            // null instead of reaching here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("lquipData")
        stringAdapter.toJson(writer, value_.lquipData)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageResponse)"
}
