package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.k18
import app.core.us3
import app.core.uu4

/**
 * Every field of StripAdditionalsResponse is nullable. A key that is missing, or null in the JSON,
 * leaves its local at null and nothing throws. This differs from the required field in
 * StripApiDataSourceResponseJsonAdapter.
 */
class StripAdditionalsResponseJsonAdapter(moshi: uu4) : br3<StripAdditionalsResponse>() {

    /**
     * The order of these names fixes the branch numbers in b: videoPreviewUrl is 0 and
     * programAirStatus is 37. Inserting or reordering a name means renumbering every later branch,
     * or values land in the wrong field.
     */
    private val options: ds3.b = ds3.b.a("videoPreviewUrl", "premiereDateTime",
            "genres", "originCountries", "videoLength", "broadcastDateTime", "continuePosition",
            "labels", "year", "programTitle", "videoPlayId", "seasonTitle", "programImages",
            "episodeTitle", "episodeNumber", "trailer", "flags", "seasonNumber", "episodeDisplayType",
            "ageRating", "backgroundColorStart", "backgroundColorEnd", "buttonTitle", "buttonColor",
            "logo", "logoColor", "logoBwPng", "logoColorPng", "buttonIsUpsell", "isExternalLink",
            "programEpisodeCount", "programDrupalId", "programSeriesCount", "programSeasonsCount",
            "programPlayId", "programId", "endCreditTimecode", "programAirStatus")

    /**
     * This one adapter serves every String field, not only videoPreviewUrl.
     */
    private val stringAdapter: br3<String?> = moshi.c(String::class.java, i02.c, "videoPreviewUrl")

    /**
     * The list is requested as a MutableList of String but stored as a List. genres and
     * originCountries share it.
     */
    private val stringListAdapter: br3<List<String>?> = moshi.c(k18.d(MutableList::class.java, String::class.java), i02.c, "genres")

    /**
     * javaObjectType asks for the boxed java.lang.Long, which matches the nullable Long? fields
     * videoLength, continuePosition and endCreditTimecode.
     */
    private val longAdapter: br3<Long?> = moshi.c(Long::class.javaObjectType, i02.c, "videoLength")

    private val labelListAdapter: br3<List<StripAdditionalsLabelResponse>?> = moshi.c(k18.d(MutableList::class.java, StripAdditionalsLabelResponse::class.java),
            i02.c, "labels")

    /**
     * This is the boxed java.lang.Integer. It serves year, episodeNumber, seasonNumber, ageRating
     * and the four program counts and id.
     */
    private val intAdapter: br3<Int?> = moshi.c(Integer::class.javaObjectType, i02.c, "year")

    private val programImagesAdapter: br3<StripImageResponse?> = moshi.c(StripImageResponse::class.java, i02.c, "programImages")

    private val trailerAdapter: br3<TrailerResponse?> = moshi.c(TrailerResponse::class.java, i02.c, "trailer")

    private val flagListAdapter: br3<List<FlagResponse>?> = moshi.c(k18.d(MutableList::class.java, FlagResponse::class.java), i02.c, "flags")

    /**
     * It is shared by buttonIsUpsell and isExternalLink.
     */
    private val booleanAdapter: br3<Boolean?> = moshi.c(Boolean::class.javaObjectType, i02.c, "buttonIsUpsell")

    override fun b(reader: ds3): StripAdditionalsResponse {

        reader.b()

        // Each local starts at null, so a key absent from the JSON reaches the constructor as
        // null. A key that appears twice keeps the last value read.
        var videoPreviewUrl: String? = null
        var premiereDateTime: String? = null
        var genres: List<String>? = null
        var originCountries: List<String>? = null
        var videoLength: Long? = null
        var broadcastDateTime: String? = null
        var continuePosition: Long? = null
        var labels: List<StripAdditionalsLabelResponse>? = null
        var year: Int? = null
        var programTitle: String? = null
        var videoPlayId: String? = null
        var seasonTitle: String? = null
        var programImages: StripImageResponse? = null
        var episodeTitle: String? = null
        var episodeNumber: Int? = null
        var trailer: TrailerResponse? = null
        var flags: List<FlagResponse>? = null
        var seasonNumber: Int? = null
        var episodeDisplayType: String? = null
        var ageRating: Int? = null
        var backgroundColorStart: String? = null
        var backgroundColorEnd: String? = null
        var buttonTitle: String? = null
        var buttonColor: String? = null
        var logo: String? = null
        var logoColor: String? = null
        var logoBwPng: String? = null
        var logoColorPng: String? = null
        var buttonIsUpsell: Boolean? = null
        var isExternalLink: Boolean? = null
        var programEpisodeCount: Int? = null
        var programDrupalId: Int? = null
        var programSeriesCount: Int? = null
        var programSeasonsCount: Int? = null
        var programPlayId: String? = null
        var programId: String? = null
        var endCreditTimecode: Long? = null
        var programAirStatus: String? = null

        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> videoPreviewUrl = stringAdapter.b(reader)
                1 -> premiereDateTime = stringAdapter.b(reader)
                2 -> genres = stringListAdapter.b(reader)
                3 -> originCountries = stringListAdapter.b(reader)
                4 -> videoLength = longAdapter.b(reader)
                5 -> broadcastDateTime = stringAdapter.b(reader)
                6 -> continuePosition = longAdapter.b(reader)
                7 -> labels = labelListAdapter.b(reader)
                8 -> year = intAdapter.b(reader)
                9 -> programTitle = stringAdapter.b(reader)
                10 -> videoPlayId = stringAdapter.b(reader)
                11 -> seasonTitle = stringAdapter.b(reader)
                12 -> programImages = programImagesAdapter.b(reader)
                13 -> episodeTitle = stringAdapter.b(reader)
                14 -> episodeNumber = intAdapter.b(reader)
                15 -> trailer = trailerAdapter.b(reader)
                16 -> flags = flagListAdapter.b(reader)
                17 -> seasonNumber = intAdapter.b(reader)
                18 -> episodeDisplayType = stringAdapter.b(reader)
                19 -> ageRating = intAdapter.b(reader)
                20 -> backgroundColorStart = stringAdapter.b(reader)
                21 -> backgroundColorEnd = stringAdapter.b(reader)
                22 -> buttonTitle = stringAdapter.b(reader)
                23 -> buttonColor = stringAdapter.b(reader)
                24 -> logo = stringAdapter.b(reader)
                25 -> logoColor = stringAdapter.b(reader)
                26 -> logoBwPng = stringAdapter.b(reader)
                27 -> logoColorPng = stringAdapter.b(reader)
                28 -> buttonIsUpsell = booleanAdapter.b(reader)
                29 -> isExternalLink = booleanAdapter.b(reader)
                30 -> programEpisodeCount = intAdapter.b(reader)
                31 -> programDrupalId = intAdapter.b(reader)
                32 -> programSeriesCount = intAdapter.b(reader)
                33 -> programSeasonsCount = intAdapter.b(reader)
                34 -> programPlayId = stringAdapter.b(reader)
                35 -> programId = stringAdapter.b(reader)
                36 -> endCreditTimecode = longAdapter.b(reader)
                37 -> programAirStatus = stringAdapter.b(reader)
            }
        }
        reader.e()
        // The arguments are positional and must follow the constructor order. Swapping two
        // neighbouring fields of the same type, such as backgroundColorStart and
        // backgroundColorEnd, would still compile.
        return StripAdditionalsResponse(
                videoPreviewUrl,
                premiereDateTime, genres, originCountries, videoLength,
                broadcastDateTime, continuePosition, labels, year, programTitle, videoPlayId,
                seasonTitle, programImages, episodeTitle, episodeNumber, trailer, flags,
                seasonNumber, episodeDisplayType, ageRating, backgroundColorStart,
                backgroundColorEnd, buttonTitle, buttonColor, logo, logoColor, logoBwPng,
                logoColorPng, buttonIsUpsell, isExternalLink, programEpisodeCount,
                programDrupalId, programSeriesCount, programSeasonsCount, programPlayId,
                programId, endCreditTimecode, programAirStatus)
    }

    override fun f(writer: us3, value_: StripAdditionalsResponse?) {

        // A null value is refused rather than written. The message points to nullSafe as the way
        // to allow null.
        if (value_ == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()

        // Every key name is written whether or not its value is null. The keys follow the same
        // order as options.
        writer.i("videoPreviewUrl")
        stringAdapter.f(writer, value_.videoPreviewUrl)
        writer.i("premiereDateTime")
        stringAdapter.f(writer, value_.premiereDateTime)
        writer.i("genres")
        stringListAdapter.f(writer, value_.genres)
        writer.i("originCountries")
        stringListAdapter.f(writer, value_.origin)
        writer.i("videoLength")
        longAdapter.f(writer, value_.videoLength)
        writer.i("broadcastDateTime")
        stringAdapter.f(writer, value_.broadcastDateTime)
        writer.i("continuePosition")
        longAdapter.f(writer, value_.continuePosition)
        writer.i("labels")
        labelListAdapter.f(writer, value_.labels)
        writer.i("year")
        intAdapter.f(writer, value_.year)
        writer.i("programTitle")
        stringAdapter.f(writer, value_.programTitle)
        writer.i("videoPlayId")
        stringAdapter.f(writer, value_.videoPlayId)
        writer.i("seasonTitle")
        stringAdapter.f(writer, value_.seasonTitle)
        writer.i("programImages")
        programImagesAdapter.f(writer, value_.programImages)
        writer.i("episodeTitle")
        stringAdapter.f(writer, value_.episodeTitle)
        writer.i("episodeNumber")
        intAdapter.f(writer, value_.episodeNumber)
        writer.i("trailer")
        trailerAdapter.f(writer, value_.trailer)
        writer.i("flags")
        flagListAdapter.f(writer, value_.flags)
        writer.i("seasonNumber")
        intAdapter.f(writer, value_.seasonNumber)
        writer.i("episodeDisplayType")
        stringAdapter.f(writer, value_.episodeDisplayType)
        writer.i("ageRating")
        intAdapter.f(writer, value_.ageRating)
        writer.i("backgroundColorStart")
        stringAdapter.f(writer, value_.backgroundColorStart)
        writer.i("backgroundColorEnd")
        stringAdapter.f(writer, value_.backgroundColorEnd)
        writer.i("buttonTitle")
        stringAdapter.f(writer, value_.buttonTitle)
        writer.i("buttonColor")
        stringAdapter.f(writer, value_.buttonColor)
        writer.i("logo")
        stringAdapter.f(writer, value_.logo)
        writer.i("logoColor")
        stringAdapter.f(writer, value_.logoColor)
        writer.i("logoBwPng")
        stringAdapter.f(writer, value_.logoBwPng)
        writer.i("logoColorPng")
        stringAdapter.f(writer, value_.logoColorPng)
        writer.i("buttonIsUpsell")
        booleanAdapter.f(writer, value_.buttonIsUpsell)
        writer.i("isExternalLink")
        booleanAdapter.f(writer, value_.isExternalLink)
        writer.i("programEpisodeCount")
        intAdapter.f(writer, value_.programEpisodeCount)
        writer.i("programDrupalId")
        intAdapter.f(writer, value_.programDrupalId)
        writer.i("programSeriesCount")
        intAdapter.f(writer, value_.programSeriesCount)
        writer.i("programSeasonsCount")
        intAdapter.f(writer, value_.programSeasonsCount)
        writer.i("programPlayId")
        stringAdapter.f(writer, value_.programPlayId)
        writer.i("programId")
        stringAdapter.f(writer, value_.programVdmId)
        writer.i("endCreditTimecode")
        longAdapter.f(writer, value_.endCreditTimecode)
        writer.i("programAirStatus")
        stringAdapter.f(writer, value_.programAirStatus)

        writer.g()
    }

    /**
     * This is fixed text and never includes field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StripAdditionalsResponse)"
    }
}
