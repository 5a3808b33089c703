/*
 * Reads and writes StripItemsGroupedResponse as a JSON object with series, movie and episode lists
 * plus three optional id strings. One shared list adapter handles all three lists and delegates
 * each element to the adapter Moshi supplies for StripItemResponse. Parsing accepts keys in any
 * order and skips unknown keys, then checks that each list was present.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class StripItemsGroupedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripItemsGroupedResponse>() {
    /**
     * Indexes 0 to 5 must match the when branches in fromJson. The JSON keys movie and episode are
     * singular, while the properties are plural.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "series", "movie", "episode", "seriesRecombeeId", "episodeRecombeeId", "movieRecombeeId",
    )

    /**
     * A present but empty list is accepted; only a null or an absent key fails.
     */
    private val stripListAdapter: JsonAdapter<List<StripItemResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StripItemResponse::class.java), emptySet(), "series")
    private val nullableStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "seriesRecombeeId")

    override fun fromJson(reader: JsonReader): StripItemsGroupedResponse {
        reader.beginObject()
        var series: List<StripItemResponse>? = null
        var movies: List<StripItemResponse>? = null
        var episodes: List<StripItemResponse>? = null
        var seriesRecombeeId: String? = null
        var episodeRecombeeId: String? = null
        var movieRecombeeId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> series = stripListAdapter.fromJson(reader) ?: throw unexpectedNull("series", "series", reader)
                // The error names both the property movies and the JSON key movie, so a failure
                // can be traced to either side.
                1 -> movies = stripListAdapter.fromJson(reader) ?: throw unexpectedNull("movies", "movie", reader)
                2 -> episodes = stripListAdapter.fromJson(reader) ?: throw unexpectedNull("episodes", "episode", reader)
                3 -> seriesRecombeeId = nullableStrAdapter.fromJson(reader)
                4 -> episodeRecombeeId = nullableStrAdapter.fromJson(reader)
                5 -> movieRecombeeId = nullableStrAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {"series":[],"movie":[],"episode":[]} builds three empty lists and null ids.
        // Dropping "episode" throws here, after the object has been fully consumed.
        return StripItemsGroupedResponse(
            series = series ?: throw missingProperty("series", "series", reader),
            movies = movies ?: throw missingProperty("movies", "movie", reader),
            episodes = episodes ?: throw missingProperty("episodes", "episode", reader),
            seriesRecombeeId = seriesRecombeeId,
            episodeRecombeeId = episodeRecombeeId,
            movieRecombeeId = movieRecombeeId,
        )
    }

    /**
     * Output uses the singular keys again, so fromJson can read it back. A null value throws
     * unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StripItemsGroupedResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series"); stripListAdapter.toJson(writer, value.series)
        writer.name("movie"); stripListAdapter.toJson(writer, value.movies)
        writer.name("episode"); stripListAdapter.toJson(writer, value.episodes)
        writer.name("seriesRecombeeId"); nullableStrAdapter.toJson(writer, value.seriesRecombeeId)
        writer.name("episodeRecombeeId"); nullableStrAdapter.toJson(writer, value.episodeRecombeeId)
        writer.name("movieRecombeeId"); nullableStrAdapter.toJson(writer, value.movieRecombeeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripItemsGroupedResponse)"
}
