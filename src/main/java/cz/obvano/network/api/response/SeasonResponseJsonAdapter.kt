/*
 * Converts a season object between JSON and SeasonResponse, with id, seasonNumber, title and
 * episodes all required and non-null. fromJson reads members in any order into locals and keeps
 * the last value of a repeated key. It builds the result only after endObject. The adapters built
 * from Moshi at construction serve both fromJson and toJson.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SeasonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonResponse>() {
    /**
     * Indexes 0 to 3 here are the branches of the when in fromJson, so the names and the branches
     * must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "seasonNumber", "title", "episodes")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val seasonNumberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "seasonNumber")

    private val episodesAdapter: JsonAdapter<List<StripItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, StripItemResponse::class.java), emptySet(), "episodes")

    override fun fromJson(reader: JsonReader): SeasonResponse {
        var id: String? = null
        var seasonNumber: Int? = null
        var title: String? = null
        var episodes: List<StripItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name that is not in options and is still unread, so the name and then its
            // value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> seasonNumber = seasonNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonNumber", "seasonNumber", reader)
                // title is read with idAdapter, the shared String adapter.
                2 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> episodes = episodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
            }
        }
        reader.endObject()
        // A JSON null has already thrown as unexpectedNull above; a key that never appeared throws
        // here as missingProperty. For example, {"id":"s1","seasonNumber":2,"title":"S2"} fails on
        // episodes.
        return SeasonResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            seasonNumber = seasonNumber ?: throw Util.missingProperty("seasonNumber", "seasonNumber", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SeasonResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("seasonNumber")
        seasonNumberAdapter.toJson(writer, value_.seasonNumber)
        writer.name("title")
        idAdapter.toJson(writer, value_.title)
        writer.name("episodes")
        episodesAdapter.toJson(writer, value_.episodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SeasonResponse)"
}
