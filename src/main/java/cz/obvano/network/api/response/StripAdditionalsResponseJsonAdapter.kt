/*
 * Converts JSON objects to StripAdditionalsResponse and back, using Moshi's streaming reader and
 * writer directly rather than reflection. The constructor looks up one delegate adapter per value
 * type, and fromJson and toJson share these instances across every field of that type. fromJson
 * matches each key against options, stores the decoded value in a local chosen by branch number,
 * and builds the response once the object closes. toJson writes the keys in the same order as
 * options, and each key goes through the same delegate that reads it. Both methods expect the
 * reader or writer to be positioned where a whole object starts.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Keeps no state between calls apart from the delegate adapters fixed at construction, and neither
 * fromJson nor toJson changes a field, so one instance can read and write any number of objects.
 */
class StripAdditionalsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripAdditionalsResponse>() {

    /**
     * The order of these names fixes the branch numbers in fromJson: videoPreviewUrl is 0 and
     * programAirStatus is 37. Inserting or reordering a name means renumbering every later branch,
     * or values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoPreviewUrl", "premiereDateTime",
            "genres", "originCountries", "videoLength", "broadcastDateTime", "continuePosition",
            "labels", "year", "programTitle", "videoPlayId", "seasonTitle", "programImages",
            "episodeTitle", "episodeNumber", "trailer", "flags", "seasonNumber", "episodeDisplayType",
            "ageRating", "backgroundColorStart", "backgroundColorEnd", "buttonTitle", "buttonColor",
            "logo", "logoColor", "logoBwPng", "logoColorPng", "buttonIsUpsell", "isExternalLink",
            "programEpisodeCount", "programDrupalId", "programSeriesCount", "programSeasonsCount",
            "programPlayId", "programId", "endCreditTimecode", "programAirStatus")

    /**
     * Shared by every string field in both directions; the last argument only names the first
     * field that uses it and does not limit where the adapter applies.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "videoPreviewUrl")

    /**
     * Types.newParameterizedType builds the runtime type List<String>, so Moshi supplies its
     * collection adapter with a string element adapter; genres and originCountries both use it.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "genres")

    /**
     * javaObjectType asks for the boxed java.lang.Long instead of primitive long, so the adapter's
     * value type can hold null; videoLength, continuePosition and endCreditTimecode all use it.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "videoLength")

    /**
     * Reads a JSON array and decodes each element with Moshi's adapter for
     * StripAdditionalsLabelResponse.
     */
    private val labelListAdapter: JsonAdapter<List<StripAdditionalsLabelResponse>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, StripAdditionalsLabelResponse::class.java),
            emptySet(), "labels")

    /**
     * Uses a boxed Integer for the same nullability reason as longAdapter; it serves year, episode
     * and season numbers, ageRating, the program counts and programDrupalId.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.javaObjectType, emptySet(), "year")

    private val programImagesAdapter: JsonAdapter<StripImageResponse?> = moshi.adapter(StripImageResponse::class.java, emptySet(), "programImages")

    private val trailerAdapter: JsonAdapter<TrailerResponse?> = moshi.adapter(TrailerResponse::class.java, emptySet(), "trailer")

    private val flagListAdapter: JsonAdapter<List<FlagResponse>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FlagResponse::class.java), emptySet(), "flags")

    /**
     * Boxed Boolean, shared by buttonIsUpsell and isExternalLink.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "buttonIsUpsell")

    /**
     * Keys may arrive in any order, and a key that never appears leaves its local at null, so any
     * constructor argument may be null. When a key repeats, the later value overwrites the earlier
     * one. For {"year": 2020, "genres": ["drama"]}, selectName returns 8 and then 2, which gives
     * year = 2020, genres = [drama] and null everywhere else.
     */
    override fun fromJson(reader: JsonReader): StripAdditionalsResponse {

        // Consumes the opening brace; if the next token is not an object, the reader throws here
        // before any field is read.
        reader.beginObject()

        // One nullable local per option, each starting at null, so absent keys need no separate
        // tracking.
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

        while (reader.hasNext()) {
            // selectName returns the key's index in options and consumes the name only on a match;
            // for a key that is not listed it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is still pending after -1, so both the name and its whole value,
                    // nested objects and arrays included, must be skipped; otherwise the next
                    // selectName would land on the value and fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> videoPreviewUrl = stringAdapter.fromJson(reader)
                1 -> premiereDateTime = stringAdapter.fromJson(reader)
                2 -> genres = stringListAdapter.fromJson(reader)
                3 -> originCountries = stringListAdapter.fromJson(reader)
                4 -> videoLength = longAdapter.fromJson(reader)
                5 -> broadcastDateTime = stringAdapter.fromJson(reader)
                6 -> continuePosition = longAdapter.fromJson(reader)
                7 -> labels = labelListAdapter.fromJson(reader)
                8 -> year = intAdapter.fromJson(reader)
                9 -> programTitle = stringAdapter.fromJson(reader)
                10 -> videoPlayId = stringAdapter.fromJson(reader)
                11 -> seasonTitle = stringAdapter.fromJson(reader)
                12 -> programImages = programImagesAdapter.fromJson(reader)
                13 -> episodeTitle = stringAdapter.fromJson(reader)
                14 -> episodeNumber = intAdapter.fromJson(reader)
                15 -> trailer = trailerAdapter.fromJson(reader)
                16 -> flags = flagListAdapter.fromJson(reader)
                17 -> seasonNumber = intAdapter.fromJson(reader)
                18 -> episodeDisplayType = stringAdapter.fromJson(reader)
                19 -> ageRating = intAdapter.fromJson(reader)
                20 -> backgroundColorStart = stringAdapter.fromJson(reader)
                21 -> backgroundColorEnd = stringAdapter.fromJson(reader)
                22 -> buttonTitle = stringAdapter.fromJson(reader)
                23 -> buttonColor = stringAdapter.fromJson(reader)
                24 -> logo = stringAdapter.fromJson(reader)
                25 -> logoColor = stringAdapter.fromJson(reader)
                26 -> logoBwPng = stringAdapter.fromJson(reader)
                27 -> logoColorPng = stringAdapter.fromJson(reader)
                28 -> buttonIsUpsell = booleanAdapter.fromJson(reader)
                29 -> isExternalLink = booleanAdapter.fromJson(reader)
                30 -> programEpisodeCount = intAdapter.fromJson(reader)
                31 -> programDrupalId = intAdapter.fromJson(reader)
                32 -> programSeriesCount = intAdapter.fromJson(reader)
                33 -> programSeasonsCount = intAdapter.fromJson(reader)
                34 -> programPlayId = stringAdapter.fromJson(reader)
                35 -> programId = stringAdapter.fromJson(reader)
                36 -> endCreditTimecode = longAdapter.fromJson(reader)
                37 -> programAirStatus = stringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; hasNext turns false only at the end of this object, and
        // every nested value has already been consumed by its delegate.
        reader.endObject()
        // Arguments are passed by position, so their order must follow the
        // StripAdditionalsResponse constructor's parameters; here they follow the same order as
        // options.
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

    /**
     * The key names here are literal strings separate from options, so a renamed JSON key has to
     * change in both places. A null property is handed to its delegate as null, and whether its
     * key then appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StripAdditionalsResponse?) {

        if (value_ == null) {

            // A null root value is rejected here; wrapping this adapter with nullSafe() writes
            // JSON null without reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("videoPreviewUrl")
        stringAdapter.toJson(writer, value_.videoPreviewUrl)
        writer.name("premiereDateTime")
        stringAdapter.toJson(writer, value_.premiereDateTime)
        writer.name("genres")
        stringListAdapter.toJson(writer, value_.genres)
        writer.name("originCountries")
        stringListAdapter.toJson(writer, value_.origin)
        writer.name("videoLength")
        longAdapter.toJson(writer, value_.videoLength)
        writer.name("broadcastDateTime")
        stringAdapter.toJson(writer, value_.broadcastDateTime)
        writer.name("continuePosition")
        longAdapter.toJson(writer, value_.continuePosition)
        writer.name("labels")
        labelListAdapter.toJson(writer, value_.labels)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("programTitle")
        stringAdapter.toJson(writer, value_.programTitle)
        writer.name("videoPlayId")
        stringAdapter.toJson(writer, value_.videoPlayId)
        writer.name("seasonTitle")
        stringAdapter.toJson(writer, value_.seasonTitle)
        writer.name("programImages")
        programImagesAdapter.toJson(writer, value_.programImages)
        writer.name("episodeTitle")
        stringAdapter.toJson(writer, value_.episodeTitle)
        writer.name("episodeNumber")
        intAdapter.toJson(writer, value_.episodeNumber)
        writer.name("trailer")
        trailerAdapter.toJson(writer, value_.trailer)
        writer.name("flags")
        flagListAdapter.toJson(writer, value_.flags)
        writer.name("seasonNumber")
        intAdapter.toJson(writer, value_.seasonNumber)
        writer.name("episodeDisplayType")
        stringAdapter.toJson(writer, value_.episodeDisplayType)
        writer.name("ageRating")
        intAdapter.toJson(writer, value_.ageRating)
        writer.name("backgroundColorStart")
        stringAdapter.toJson(writer, value_.backgroundColorStart)
        writer.name("backgroundColorEnd")
        stringAdapter.toJson(writer, value_.backgroundColorEnd)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value_.buttonTitle)
        writer.name("buttonColor")
        stringAdapter.toJson(writer, value_.buttonColor)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("logoColor")
        stringAdapter.toJson(writer, value_.logoColor)
        writer.name("logoBwPng")
        stringAdapter.toJson(writer, value_.logoBwPng)
        writer.name("logoColorPng")
        stringAdapter.toJson(writer, value_.logoColorPng)
        writer.name("buttonIsUpsell")
        booleanAdapter.toJson(writer, value_.buttonIsUpsell)
        writer.name("isExternalLink")
        booleanAdapter.toJson(writer, value_.isExternalLink)
        writer.name("programEpisodeCount")
        intAdapter.toJson(writer, value_.programEpisodeCount)
        writer.name("programDrupalId")
        intAdapter.toJson(writer, value_.programDrupalId)
        writer.name("programSeriesCount")
        intAdapter.toJson(writer, value_.programSeriesCount)
        writer.name("programSeasonsCount")
        intAdapter.toJson(writer, value_.programSeasonsCount)
        writer.name("programPlayId")
        stringAdapter.toJson(writer, value_.programPlayId)
        writer.name("programId")
        stringAdapter.toJson(writer, value_.programVdmId)
        writer.name("endCreditTimecode")
        longAdapter.toJson(writer, value_.endCreditTimecode)
        writer.name("programAirStatus")
        stringAdapter.toJson(writer, value_.programAirStatus)

        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter in logs and debugging output; it carries no field
     * data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StripAdditionalsResponse)"
    }
}
