/*
 * Reads the show detail reply, whose only member is the required "title" object, and hands that
 * object to ShowDetailResponse's own adapter. toJson writes the same one-member object back.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ShowDetailParentParentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShowDetailParentParentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    /**
     * Resolved once from Moshi at construction, so the nested adapter is looked up once per
     * instance of this adapter rather than on every call.
     */
    private val titleAdapter: JsonAdapter<ShowDetailResponse> = moshi.adapter(ShowDetailResponse::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ShowDetailParentParentResponse {
        var title: ShowDetailResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // title holds a whole object here, not text. A JSON null throws unexpectedNull at
                // once, while a missing key only fails after endObject below.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        return ShowDetailParentParentResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowDetailParentParentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShowDetailParentParentResponse)"
}
