/*
 * Reads and writes LayoutDimensionResponse as a JSON object with two optional string keys. One
 * String adapter handles both. There are no presence or null checks, so absent keys, nulls and
 * unknown keys all parse without error. toJson writes both keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class LayoutDimensionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LayoutDimensionResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("userLevel", "deviceType")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "userLevel")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LayoutDimensionResponse {
        var var1: String? = null
        reader.beginObject()
        // For {"deviceType":"tv"} the loop leaves var1 null and var2 "tv", giving
        // LayoutDimensionResponse(null, "tv").
        var var2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    var1 = this.stringAdapter.fromJson(reader)
                }
                1 -> var2 = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LayoutDimensionResponse(var1, var2)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LayoutDimensionResponse?) {
        // A null object is rejected even though both of its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("userLevel")
            this.stringAdapter.toJson(writer, value.userLevel)
            writer.name("deviceType")
            this.stringAdapter.toJson(writer, value.deviceType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LayoutDimensionResponse)"
    }
}
