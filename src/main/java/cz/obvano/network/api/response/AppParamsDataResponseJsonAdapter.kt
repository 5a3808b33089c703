/*
 * Converts AppParamsDataResponse to and from JSON. fromJson reads the object's names one by one
 * and maps each, through an eight-entry option list, to a typed local variable. After the closing
 * brace it builds the class, requiring profileId and leaving the rest null when absent. Four
 * adapters cover the field types, and the boolean and integer ones are each shared by three
 * fields. toJson writes all eight names in declaration order, so its output can be read back by
 * fromJson.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppParamsDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppParamsDataResponse>() {
    /**
     * Position in this list is the index selectName returns. The when branches 0 to 7 depend on
     * this exact order, so adding or moving a name means changing both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "profileId",
            "automaticPlayVideos",
            "automaticPlayTrailers",
            "automaticPlayNext",
            "videoQualityDownloadLevel",
            "videoQualityStreamLevel",
            "videoQualityCastingLevel",
            "review"
        )

    /**
     * Reads profileId; a null result is turned into an error in fromJson rather than here.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profileId")

    /**
     * Uses the boxed Boolean, so a JSON null becomes null instead of failing; it is shared by the
     * three automaticPlay fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "automaticPlayVideos")

    /**
     * Uses the boxed Int for the three quality levels, which may likewise be null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "videoQualityDownloadLevel")

    private val reviewAdapter: JsonAdapter<AppParamsReviewResponse?> =
        moshi.adapter(AppParamsReviewResponse::class.java, emptySet(), "review")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsDataResponse)"

    override fun fromJson(reader: JsonReader): AppParamsDataResponse {
        var profileId: String? = null
        var automaticPlayVideos: Boolean? = null
        var automaticPlayTrailers: Boolean? = null
        var automaticPlayNext: Boolean? = null
        var videoQualityDownloadLevel: Int? = null
        var videoQualityStreamLevel: Int? = null
        var videoQualityCastingLevel: Int? = null
        var review: AppParamsReviewResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 stands for any name outside the options, which is skipped with its value. A key
            // seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // {"profileId":null} fails here with unexpectedNull before the rest of the
                    // object is read.
                    profileId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                }
                1 -> {
                    automaticPlayVideos = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    automaticPlayTrailers = booleanAdapter.fromJson(reader)
                }
                3 -> {
                    automaticPlayNext = booleanAdapter.fromJson(reader)
                }
                4 -> {
                    videoQualityDownloadLevel = integerAdapter.fromJson(reader)
                }
                5 -> {
                    videoQualityStreamLevel = integerAdapter.fromJson(reader)
                }
                6 -> {
                    videoQualityCastingLevel = integerAdapter.fromJson(reader)
                }
                7 -> {
                    review = reviewAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AppParamsDataResponse(
            profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
            automaticPlayVideos = automaticPlayVideos,
            automaticPlayTrailers = automaticPlayTrailers,
            automaticPlayNext = automaticPlayNext,
            videoQualityDownloadLevel = videoQualityDownloadLevel,
            videoQualityStreamLevel = videoQualityStreamLevel,
            videoQualityCastingLevel = videoQualityCastingLevel,
            review = review
        )
    }

    override fun toJson(writer: JsonWriter, value: AppParamsDataResponse?) {
        // Null objects are refused; wrap with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("automaticPlayVideos")
        booleanAdapter.toJson(writer, value.automaticPlayVideos)
        writer.name("automaticPlayTrailers")
        booleanAdapter.toJson(writer, value.automaticPlayTrailers)
        writer.name("automaticPlayNext")
        booleanAdapter.toJson(writer, value.automaticPlayNext)
        writer.name("videoQualityDownloadLevel")
        integerAdapter.toJson(writer, value.videoQualityDownloadLevel)
        writer.name("videoQualityStreamLevel")
        integerAdapter.toJson(writer, value.videoQualityStreamLevel)
        writer.name("videoQualityCastingLevel")
        integerAdapter.toJson(writer, value.videoQualityCastingLevel)
        writer.name("review")
        reviewAdapter.toJson(writer, value.review)
        writer.endObject()
    }
}
