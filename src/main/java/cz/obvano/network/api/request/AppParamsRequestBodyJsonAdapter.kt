/*
 * Converts AppParamsRequestBody to and from a flat JSON object with seven required properties: one
 * string, three booleans and three ints. fromJson reads the object one key at a time. It matches
 * each name against options and passes the value to one of three shared delegate adapters. It
 * builds the body only after every property has been seen. toJson writes the same seven keys in a
 * fixed order. The key strings in options, the index cases in fromJson and the names in toJson
 * must stay aligned, because reading dispatches by position in options.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppParamsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AppParamsRequestBody>() {
    /**
     * The position of each name here is the number selectName returns. Reordering this list
     * without reordering the when cases in fromJson would store values in the wrong variables.
     */
    private val options = JsonReader.Options.of(
        "profileId",
        "automaticPlayVideos",
        "automaticPlayTrailers",
        "automaticPlayNext",
        "videoQualityDownloadLevel",
        "videoQualityStreamLevel",
        "videoQualityCastingLevel"
    )

    /**
     * One delegate serves every property of its type. The third argument only labels the lookup
     * with the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "profileId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "automaticPlayVideos"
    )

    /**
     * This delegate is shared by the three quality levels, which must be JSON numbers that fit an
     * Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "videoQualityDownloadLevel"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsRequestBody)"

    override fun fromJson(reader: JsonReader): AppParamsRequestBody {
        reader.beginObject()

        // Each slot starts null, so null here means the key has not been seen yet. This lets the
        // constructor call below tell a missing key apart from a value that was read.
        var profileId: String? = null
        var automaticPlayVideos: Boolean? = null
        var automaticPlayTrailers: Boolean? = null
        var automaticPlayNext: Boolean? = null
        var videoQualityDownloadLevel: Int? = null
        var videoQualityStreamLevel: Int? = null
        var videoQualityCastingLevel: Int? = null

        while (reader.hasNext()) {
            // Unknown keys give -1, and their name and value are skipped together, so extra keys
            // do not break parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails here with unexpectedNull instead of
                // reaching the missing-key check.
                0 -> profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                1 -> automaticPlayVideos = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automaticPlayVideos", "automaticPlayVideos", reader)
                2 -> automaticPlayTrailers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automaticPlayTrailers", "automaticPlayTrailers", reader)
                3 -> automaticPlayNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("automaticPlayNext", "automaticPlayNext", reader)
                4 -> videoQualityDownloadLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoQualityDownloadLevel", "videoQualityDownloadLevel", reader)
                5 -> videoQualityStreamLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoQualityStreamLevel", "videoQualityStreamLevel", reader)
                6 -> videoQualityCastingLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoQualityCastingLevel", "videoQualityCastingLevel", reader)
            }
        }

        reader.endObject()

        // Any key never seen throws missingProperty. For example, an object without
        // videoQualityCastingLevel fails even if the other six properties are valid.
        return AppParamsRequestBody(
            profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
            automaticPlayVideos = automaticPlayVideos ?: throw Util.missingProperty("automaticPlayVideos", "automaticPlayVideos", reader),
            automaticPlayTrailers = automaticPlayTrailers ?: throw Util.missingProperty("automaticPlayTrailers", "automaticPlayTrailers", reader),
            automaticPlayNext = automaticPlayNext ?: throw Util.missingProperty("automaticPlayNext", "automaticPlayNext", reader),
            videoQualityDownloadLevel = videoQualityDownloadLevel ?: throw Util.missingProperty("videoQualityDownloadLevel", "videoQualityDownloadLevel", reader),
            videoQualityStreamLevel = videoQualityStreamLevel ?: throw Util.missingProperty("videoQualityStreamLevel", "videoQualityStreamLevel", reader),
            videoQualityCastingLevel = videoQualityCastingLevel ?: throw Util.missingProperty("videoQualityCastingLevel", "videoQualityCastingLevel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppParamsRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Every property is written on each call, in the order of options, and default or zero
        // values are not left out.
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)

        writer.name("automaticPlayVideos")
        booleanAdapter.toJson(writer, value.automaticPlayVideos)

        writer.name("automaticPlayTrailers")
        booleanAdapter.toJson(writer, value.automaticPlayTrailers)

        writer.name("automaticPlayNext")
        booleanAdapter.toJson(writer, value.automaticPlayNext)

        writer.name("videoQualityDownloadLevel")
        intAdapter.toJson(writer, value.videoQualityDownloadLevel)

        writer.name("videoQualityStreamLevel")
        intAdapter.toJson(writer, value.videoQualityStreamLevel)

        writer.name("videoQualityCastingLevel")
        intAdapter.toJson(writer, value.videoQualityCastingLevel)

        writer.endObject()
    }
}
