/*
 * Reads and writes a JSON object whose single known key, "profiles", maps strings to lists of
 * NotificationUserVideoItemResponse, and hands the nested map to an adapter built once from the
 * Moshi instance. fromJson keeps the last "profiles" value it meets and skips every other key with
 * its value. toJson writes the "profiles" key on every call, even when the map is null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NotificationUserVideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationUserVideoResponse>() {
    private val options: Options = Options.of("profiles")

    /**
     * The lookup type is built as Map<String, List<NotificationUserVideoItemResponse>>. The Kotlin
     * nullability in the declared field type does not take part in choosing the adapter.
     */
    private val profilesAdapter: JsonAdapter<Map<String, List<NotificationUserVideoItemResponse?>?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java,
                Types.newParameterizedType(
                    MutableList::class.java,
                    NotificationUserVideoItemResponse::class.java
                )
            ), emptySet(), "profiles"
        )

    override fun fromJson(reader: JsonReader): NotificationUserVideoResponse {
        reader.beginObject()

        var profiles: Map<String, List<NotificationUserVideoItemResponse?>?>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "profiles" key overwrites the earlier value. A JSON null is kept as
                // null, since no null check follows.
                0 -> profiles = profilesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The cast changes only the static type and does not inspect the map. An absent "profiles"
        // key therefore yields a response whose profiles is null.
        return NotificationUserVideoResponse(
            profiles = profiles as Map<String, List<NotificationUserVideoItemResponse>>?
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationUserVideoResponse?) {
        // The adapter itself never writes a JSON null for the whole object, so callers must wrap
        // it with nullSafe() first.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profiles")
        profilesAdapter.toJson(writer, value_.profiles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationUserVideoResponse)"
}
