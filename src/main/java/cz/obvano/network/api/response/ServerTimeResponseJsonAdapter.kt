/*
 * Maps a {"datetime": ...} object to ServerTimeResponse, where datetime is optional: absent and
 * null both give null, and other keys are skipped.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ServerTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerTimeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("datetime")

    private val datetimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "datetime")

    override fun fromJson(reader: JsonReader): ServerTimeResponse {
        var datetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, unlike for required fields, since datetime is
                // nullable; a repeated key keeps the last value.
                0 -> datetime = datetimeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ServerTimeResponse(
            datetime = datetime,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServerTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datetime")
        // A null datetime is written through the null-safe String adapter as JSON null, which a
        // JsonWriter without serializeNulls drops together with the name.
        datetimeAdapter.toJson(writer, value_.datetime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerTimeResponse)"
}
