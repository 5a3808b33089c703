package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import app.core.z78

class AppParamsDataResponseJsonAdapter(
    moshi: uu4
) : br3<AppParamsDataResponse>() {
    /**
     * The branch numbers in the read loop follow this name order, so reordering names here means
     * renumbering them.
     */
    private val options: ds3.b =
        ds3.b.a(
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
     * Declared nullable even though profileId is required; the null checks sit in the read loop
     * and after it.
     */
    private val stringAdapter: br3<String?> =
        moshi.c(String::class.java, i02.c, "profileId")

    /**
     * The boxed Boolean lets the value be null, and this one adapter serves all three
     * automaticPlay fields.
     */
    private val booleanAdapter: br3<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, i02.c, "automaticPlayVideos")

    /**
     * A boxed Int, unlike the primitive used for amountCents, because all three quality levels are
     * nullable and share this adapter.
     */
    private val integerAdapter: br3<Int?> =
        moshi.c(Int::class.javaObjectType, i02.c, "videoQualityDownloadLevel")

    private val reviewAdapter: br3<AppParamsReviewResponse?> =
        moshi.c(AppParamsReviewResponse::class.java, i02.c, "review")

    override fun toString(): String = "GeneratedJsonAdapter(AppParamsDataResponse)"

    override fun b(reader: ds3): AppParamsDataResponse {
        var profileId: String? = null
        var automaticPlayVideos: Boolean? = null
        var automaticPlayTrailers: Boolean? = null
        var automaticPlayNext: Boolean? = null
        var videoQualityDownloadLevel: Int? = null
        var videoQualityStreamLevel: Int? = null
        var videoQualityCastingLevel: Int? = null
        var review: AppParamsReviewResponse? = null
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> {
                    // An explicit null profileId throws here; a missing one throws when the result
                    // is built.
                    profileId =
                        stringAdapter.b(reader) ?: throw z78.n("profileId", "profileId", reader)
                }
                1 -> {
                    automaticPlayVideos = booleanAdapter.b(reader)
                }
                2 -> {
                    automaticPlayTrailers = booleanAdapter.b(reader)
                }
                3 -> {
                    automaticPlayNext = booleanAdapter.b(reader)
                }
                4 -> {
                    videoQualityDownloadLevel = integerAdapter.b(reader)
                }
                5 -> {
                    videoQualityStreamLevel = integerAdapter.b(reader)
                }
                6 -> {
                    videoQualityCastingLevel = integerAdapter.b(reader)
                }
                7 -> {
                    review = reviewAdapter.b(reader)
                }
            }
        }
        reader.e()
        // Every field other than profileId stays null when its key is absent.
        return AppParamsDataResponse(
            profileId = profileId ?: throw z78.h("profileId", "profileId", reader),
            automaticPlayVideos = automaticPlayVideos,
            automaticPlayTrailers = automaticPlayTrailers,
            automaticPlayNext = automaticPlayNext,
            videoQualityDownloadLevel = videoQualityDownloadLevel,
            videoQualityStreamLevel = videoQualityStreamLevel,
            videoQualityCastingLevel = videoQualityCastingLevel,
            review = review
        )
    }

    override fun f(writer: us3, value: AppParamsDataResponse?) {
        // A null instance is refused rather than written out as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written in the same order as the options list used for reading.
        writer.i("profileId")
        stringAdapter.f(writer, value.profileId)
        writer.i("automaticPlayVideos")
        booleanAdapter.f(writer, value.automaticPlayVideos)
        writer.i("automaticPlayTrailers")
        booleanAdapter.f(writer, value.automaticPlayTrailers)
        writer.i("automaticPlayNext")
        booleanAdapter.f(writer, value.automaticPlayNext)
        writer.i("videoQualityDownloadLevel")
        integerAdapter.f(writer, value.videoQualityDownloadLevel)
        writer.i("videoQualityStreamLevel")
        integerAdapter.f(writer, value.videoQualityStreamLevel)
        writer.i("videoQualityCastingLevel")
        integerAdapter.f(writer, value.videoQualityCastingLevel)
        writer.i("review")
        reviewAdapter.f(writer, value.review)
        writer.g()
    }
}
