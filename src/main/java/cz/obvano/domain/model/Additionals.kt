/*
 * Holds the extra details shown alongside a video or programme as one immutable value: dates,
 * genres, episode and season numbering, playback position, button and branding colours, logos,
 * counts and ids. It is a Parcelable, so it can be passed between Android components.
 * writeToParcel flattens every stored property in a fixed order, and
 * AdditionalsCreator.createFromParcel reads them back in exactly that order, so the two must
 * always change together. equals, hashCode, toString and copy each cover all 38 constructor
 * properties, giving data-class behaviour by hand. The computed getters derive a progress
 * percentage and analytics names from the stored fields without storing anything.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import app.core.TitleFormat

/**
 * Video/program additional data
 */
public class Additionals(
    public val premiereDateTime: ZonedDateTime?,

    public val broadcastDatetime: ZonedDateTime?,

    public val genres: List<String>?,

    public val origin: List<String>?,

    public val year: Int?,

    public val labels: List<Label>,

    public val videoLength: Long?,

    public val continuePosition: Long?,

    public val programTitle: String?,

    public val videoPreviewUrl: String?,

    public val seasonTitle: String?,

    public val episodeTitle: String?,

    public val episodeNumber: Int?,

    public val seasonNumber: Int?,

    public val trailer: String?,

    public val videoPlayId: String?,

    public val flags: List<Flag>?,

    public val buttonTitle: String?,

    public val episodeDisplayType: TitleFormat?,

    public val buttonColor: String?,

    public val programImages: Image?,

    public val programSeriesCount: Int?,

    public val programEpisodeCount: Int?,

    public val programSeasonsCount: Int?,

    public val programPlayId: String?,

    public val programVdmId: String?,

    public val programDrupalId: Int?,

    public val backgroundColorStart: String?,

    public val backgroundColorEnd: String?,

    public val logo: String?,

    public val logoColor: String?,

    public val logoColorPng: String?,

    public val logoWhitePng: String?,

    public val buttonIsUpsell: Boolean?,

    public val isExternalList: Boolean?,

    public val endCreditTimecode: Long?,

    public val programAirStatus: AirStatus?,

    public val viewPortion: Int?
) : Parcelable {

    // The player analytics' names: the item id is the video's play id (the share bundle's), else the
    // programme's; the categories are the genres; the subcategory the season's title.
    public val itemId: String? get() = videoPlayId
    // Returns programPlayId exactly as stored, whatever videoPlayId holds.
    public val alternativeItemId: String? get() = programPlayId
    // The same genres reference is returned, so categories is null whenever genres is null.
    public val categories: List<String>? get() = genres
    // Derived purely from seasonTitle, so it is null for items without a season title.
    public val subcategory: String? get() = seasonTitle

    // returns 0 in case of missing or zero data
    public val progressPercent: Int
        get() {
            // Either value missing yields 0 before any division is attempted.
            if (videoLength == null || continuePosition == null) {
                return 0
            }

            // Guards the division below. A positive position divided by a float 0 gives Infinity,
            // and Infinity.toInt() is Int.MAX_VALUE, so without this check a zero-length video
            // would report a huge percentage.
            if (videoLength == 0L) {
                return 0
            }

            // The formula would also give 0 here; this just returns early for unstarted videos.
            if (continuePosition == 0L) {
                return 0
            }

            // Truncates rather than rounds and does not clamp. Example: position 1800000 of length
            // 5400000 gives 33.33, which becomes 33. A position of 6000 against a length of 5000
            // gives 120.
            val percent = ((continuePosition.toFloat() / videoLength.toFloat()) * 100).toInt()
            return percent
        }

    // Takes every property except viewPortion and delegates to the primary constructor with
    // viewPortion set to null, so callers that have no view portion can omit it.
    public constructor(
        premiereDateTime: ZonedDateTime?,
        broadcastDatetime: ZonedDateTime?,
        genres: List<String>?,
        origin: List<String>?,
        year: Int?,
        labels: List<Label>,
        videoLength: Long?,
        continuePosition: Long?,
        programTitle: String?,
        videoPreviewUrl: String?,
        seasonTitle: String?,
        episodeTitle: String?,
        episodeNumber: Int?,
        seasonNumber: Int?,
        trailer: String?,
        videoPlayId: String?,
        flags: List<Flag>?,
        buttonTitle: String?,
        episodeDisplayType: TitleFormat?,
        buttonColor: String?,
        programImages: Image?,
        programSeriesCount: Int?,
        programEpisodeCount: Int?,
        programSeasonsCount: Int?,
        programPlayId: String?,
        programVdmId: String?,
        programDrupalId: Int?,
        backgroundColorStart: String?,
        backgroundColorEnd: String?,
        logo: String?,
        logoColor: String?,
        logoColorPng: String?,
        logoWhitePng: String?,
        buttonIsUpsell: Boolean?,
        isExternalList: Boolean?,
        endCreditTimecode: Long?,
        programAirStatus: AirStatus?
    ) : this(
        premiereDateTime,
        broadcastDatetime,
        genres,
        origin,
        year,
        labels,
        videoLength,
        continuePosition,
        programTitle,
        videoPreviewUrl,

        seasonTitle,
        episodeTitle,
        episodeNumber,
        seasonNumber,

        trailer,
        videoPlayId,
        flags,
        buttonTitle,

        episodeDisplayType,
        buttonColor,
        programImages,
        programSeriesCount,
        programEpisodeCount,
        programSeasonsCount,

        programPlayId,
        programVdmId,
        programDrupalId,
        backgroundColorStart,
        backgroundColorEnd,

        logo,
        logoColor,
        logoColorPng,
        logoWhitePng,

        buttonIsUpsell,
        isExternalList,
        endCreditTimecode,
        programAirStatus,

        null
    )

    /** This value with the given fields replaced, as a data class's copy gives it. */
    public fun copy(
        premiereDateTime: ZonedDateTime? = this.premiereDateTime,
        broadcastDatetime: ZonedDateTime? = this.broadcastDatetime,
        genres: List<String>? = this.genres,
        origin: List<String>? = this.origin,
        year: Int? = this.year,
        labels: List<Label> = this.labels,
        videoLength: Long? = this.videoLength,
        continuePosition: Long? = this.continuePosition,
        programTitle: String? = this.programTitle,
        videoPreviewUrl: String? = this.videoPreviewUrl,
        seasonTitle: String? = this.seasonTitle,
        episodeTitle: String? = this.episodeTitle,
        episodeNumber: Int? = this.episodeNumber,
        seasonNumber: Int? = this.seasonNumber,
        trailer: String? = this.trailer,
        videoPlayId: String? = this.videoPlayId,
        flags: List<Flag>? = this.flags,
        buttonTitle: String? = this.buttonTitle,
        episodeDisplayType: TitleFormat? = this.episodeDisplayType,
        buttonColor: String? = this.buttonColor,
        programImages: Image? = this.programImages,
        programSeriesCount: Int? = this.programSeriesCount,
        programEpisodeCount: Int? = this.programEpisodeCount,
        programSeasonsCount: Int? = this.programSeasonsCount,
        programPlayId: String? = this.programPlayId,
        programVdmId: String? = this.programVdmId,
        programDrupalId: Int? = this.programDrupalId,
        backgroundColorStart: String? = this.backgroundColorStart,
        backgroundColorEnd: String? = this.backgroundColorEnd,
        logo: String? = this.logo,
        logoColor: String? = this.logoColor,
        logoColorPng: String? = this.logoColorPng,
        logoWhitePng: String? = this.logoWhitePng,
        buttonIsUpsell: Boolean? = this.buttonIsUpsell,
        isExternalList: Boolean? = this.isExternalList,
        endCreditTimecode: Long? = this.endCreditTimecode,
        programAirStatus: AirStatus? = this.programAirStatus,
        viewPortion: Int? = this.viewPortion,
    ): Additionals = Additionals(
        premiereDateTime,
        broadcastDatetime,
        genres,
        origin,
        year,
        labels,
        videoLength,
        continuePosition,
        programTitle,
        videoPreviewUrl,
        seasonTitle,
        episodeTitle,
        episodeNumber,
        seasonNumber,
        trailer,
        videoPlayId,
        flags,
        buttonTitle,
        episodeDisplayType,
        buttonColor,
        programImages,
        programSeriesCount,
        programEpisodeCount,
        programSeasonsCount,
        programPlayId,
        programVdmId,
        programDrupalId,
        backgroundColorStart,
        backgroundColorEnd,
        logo,
        logoColor,
        logoColorPng,
        logoWhitePng,
        buttonIsUpsell,
        isExternalList,
        endCreditTimecode,
        programAirStatus,
        viewPortion,
    )

    // The 38 positional values map onto the primary constructor: the sixth gives an empty mutable
    // labels list and every other property is null. progressPercent of such a value is therefore
    // 0.
    public constructor() : this(
        null, null, null, null, null, mutableListOf(), null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null
    )

    // Nothing here carries file descriptors, so no special-content bits are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Layout rules: nullable numbers, booleans, enums, flags and the image are preceded by a
    // presence int (1 present, 0 null). Strings and string lists rely on Parcel's own null
    // handling. Example: year 2020 writes 1 then 2020, while a null year writes only 0. Any
    // reordering here must be mirrored in createFromParcel.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // ZonedDateTime goes through Java serialization, which keeps its zone and offset along
        // with the instant.
        writeSerializable(premiereDateTime)
        writeSerializable(broadcastDatetime)
        // A null list and an empty list stay distinct through writeStringList and
        // createStringArrayList, so genres and origin read back as they were.
        writeStringList(genres)
        writeStringList(origin)
        if (year == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(year)
        }

        // labels is non-null, so it has no presence marker. An empty list writes only the count 0,
        // and the reader builds exactly that many labels.
        writeInt(labels.size)
        labels.forEach {
            it.writeToParcel(out, flags)
        }

        if (videoLength == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(videoLength)
        }

        if (continuePosition == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(continuePosition)
        }

        // writeString accepts null and readString returns it, which is why the string fields need
        // no presence int.
        writeString(programTitle)
        writeString(videoPreviewUrl)

        writeString(seasonTitle)
        writeString(episodeTitle)

        if (episodeNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(episodeNumber)
        }

        if (seasonNumber == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(seasonNumber)
        }

        writeString(trailer)
        writeString(videoPlayId)

        // the parameter "flags" shadows the property of the same name
        val flagList = this@Additionals.flags
        // Presence is written before size, so a null list (0) and an empty one (1, 0) remain
        // distinguishable after reading.
        if (flagList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(flagList.size)
            flagList.forEach {
                // Passes the Int write flags received by this method, not the property, because of
                // the shadowing noted above.
                it.writeToParcel(out, flags)
            }
        }

        writeString(buttonTitle)

        if (episodeDisplayType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The enum is stored by constant name and read back with valueOf. A name that no
            // longer exists in TitleFormat makes valueOf throw IllegalArgumentException.
            writeString(episodeDisplayType.name)
        }

        writeString(buttonColor)

        if (programImages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Image writes its own fields inline at this point, and Image.CREATOR must consume
            // exactly those bytes before the next field is read.
            programImages.writeToParcel(out, flags)
        }

        if (programSeriesCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(programSeriesCount)
        }

        if (programEpisodeCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(programEpisodeCount)
        }

        if (programSeasonsCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(programSeasonsCount)
        }

        writeString(programPlayId)
        writeString(programVdmId)

        if (programDrupalId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(programDrupalId)
        }

        writeString(backgroundColorStart)
        writeString(backgroundColorEnd)

        writeString(logo)
        writeString(logoColor)
        writeString(logoColorPng)
        writeString(logoWhitePng)

        if (buttonIsUpsell == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // After the presence int, the boolean is a second int: 1 for true, 0 for false. The
            // reader maps any non-zero value back to true.
            writeInt(if (buttonIsUpsell) 1 else 0)
        }

        if (isExternalList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isExternalList) 1 else 0)
        }

        if (endCreditTimecode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(endCreditTimecode)
        }

        if (programAirStatus == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Same name-based scheme as episodeDisplayType, read back with AirStatus.valueOf.
            writeString(programAirStatus.name)
        }

        // viewPortion is written last and is the final argument read in createFromParcel.
        if (viewPortion == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(viewPortion)
        }
    }

    // Compares all 38 stored properties, returning false at the first difference; derived getters
    // are not compared. Lists compare element by element. ZonedDateTime equality also requires the
    // same zone, so one instant expressed in two zones makes two values unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Additionals) return false

        if (premiereDateTime != other.premiereDateTime) return false
        if (broadcastDatetime != other.broadcastDatetime) return false

        if (genres != other.genres) return false
        if (origin != other.origin) return false
        if (year != other.year) return false
        if (labels != other.labels) return false
        if (videoLength != other.videoLength) return false
        if (continuePosition != other.continuePosition) return false
        if (programTitle != other.programTitle) return false
        if (videoPreviewUrl != other.videoPreviewUrl) return false

        if (seasonTitle != other.seasonTitle) return false
        if (episodeTitle != other.episodeTitle) return false
        if (episodeNumber != other.episodeNumber) return false
        if (seasonNumber != other.seasonNumber) return false

        if (trailer != other.trailer) return false
        if (videoPlayId != other.videoPlayId) return false
        if (this.flags != other.flags) return false
        if (buttonTitle != other.buttonTitle) return false

        if (episodeDisplayType != other.episodeDisplayType) return false
        if (buttonColor != other.buttonColor) return false
        if (programImages != other.programImages) return false
        if (programSeriesCount != other.programSeriesCount) return false
        if (programEpisodeCount != other.programEpisodeCount) return false
        if (programSeasonsCount != other.programSeasonsCount) return false
        if (programPlayId != other.programPlayId) return false
        if (programVdmId != other.programVdmId) return false

        if (programDrupalId != other.programDrupalId) return false
        if (backgroundColorStart != other.backgroundColorStart) return false
        if (backgroundColorEnd != other.backgroundColorEnd) return false
        if (logo != other.logo) return false
        if (logoColor != other.logoColor) return false
        if (logoColorPng != other.logoColorPng) return false
        if (logoWhitePng != other.logoWhitePng) return false
        if (buttonIsUpsell != other.buttonIsUpsell) return false

        if (isExternalList != other.isExternalList) return false
        if (endCreditTimecode != other.endCreditTimecode) return false
        if (programAirStatus != other.programAirStatus) return false
        if (viewPortion != other.viewPortion) return false

        return true
    }

    // Folds the same 38 properties in the same order with the usual 31 multiplier, treating null
    // as 0, so values equal under equals hash alike. A property added to equals must also be added
    // here.
    override fun hashCode(): Int {
        var h = premiereDateTime?.hashCode() ?: 0
        h = 31 * h + (broadcastDatetime?.hashCode() ?: 0)
        h = 31 * h + (genres?.hashCode() ?: 0)
        h = 31 * h + (origin?.hashCode() ?: 0)
        h = 31 * h + (year?.hashCode() ?: 0)
        h = 31 * h + labels.hashCode()
        h = 31 * h + (videoLength?.hashCode() ?: 0)
        h = 31 * h + (continuePosition?.hashCode() ?: 0)
        h = 31 * h + (programTitle?.hashCode() ?: 0)
        h = 31 * h + (videoPreviewUrl?.hashCode() ?: 0)

        h = 31 * h + (seasonTitle?.hashCode() ?: 0)
        h = 31 * h + (episodeTitle?.hashCode() ?: 0)
        h = 31 * h + (episodeNumber?.hashCode() ?: 0)
        h = 31 * h + (seasonNumber?.hashCode() ?: 0)

        h = 31 * h + (trailer?.hashCode() ?: 0)
        h = 31 * h + (videoPlayId?.hashCode() ?: 0)
        h = 31 * h + (flags?.hashCode() ?: 0)
        h = 31 * h + (buttonTitle?.hashCode() ?: 0)

        h = 31 * h + (episodeDisplayType?.hashCode() ?: 0)
        h = 31 * h + (buttonColor?.hashCode() ?: 0)
        h = 31 * h + (programImages?.hashCode() ?: 0)
        h = 31 * h + (programSeriesCount?.hashCode() ?: 0)
        h = 31 * h + (programEpisodeCount?.hashCode() ?: 0)
        h = 31 * h + (programSeasonsCount?.hashCode() ?: 0)
        h = 31 * h + (programPlayId?.hashCode() ?: 0)
        h = 31 * h + (programVdmId?.hashCode() ?: 0)

        h = 31 * h + (programDrupalId?.hashCode() ?: 0)
        h = 31 * h + (backgroundColorStart?.hashCode() ?: 0)
        h = 31 * h + (backgroundColorEnd?.hashCode() ?: 0)
        h = 31 * h + (logo?.hashCode() ?: 0)
        h = 31 * h + (logoColor?.hashCode() ?: 0)
        h = 31 * h + (logoColorPng?.hashCode() ?: 0)
        h = 31 * h + (logoWhitePng?.hashCode() ?: 0)
        h = 31 * h + (buttonIsUpsell?.hashCode() ?: 0)

        h = 31 * h + (isExternalList?.hashCode() ?: 0)
        h = 31 * h + (endCreditTimecode?.hashCode() ?: 0)
        h = 31 * h + (programAirStatus?.hashCode() ?: 0)
        h = 31 * h + (viewPortion?.hashCode() ?: 0)
        return h
    }

    // Lists every stored property in constructor order. The derived getters are left out, so
    // progressPercent never appears in logs.
    override fun toString(): String {
        return "Additionals(premiereDateTime=$premiereDateTime, broadcastDatetime=$broadcastDatetime, " +
            "genres=$genres, origin=$origin, year=$year, " +
            "labels=$labels, videoLength=$videoLength, continuePosition=$continuePosition, programTitle=$programTitle, " +
            "videoPreviewUrl=$videoPreviewUrl, " +
            "seasonTitle=$seasonTitle, episodeTitle=$episodeTitle, episodeNumber=$episodeNumber, seasonNumber=$seasonNumber, " +
            "trailer=$trailer, videoPlayId=$videoPlayId, flags=$flags, buttonTitle=$buttonTitle, " +
            "episodeDisplayType=$episodeDisplayType, buttonColor=$buttonColor, programImages=$programImages, programSeriesCount=$programSeriesCount, programEpisodeCount=$programEpisodeCount, programSeasonsCount=$programSeasonsCount, programPlayId=$programPlayId, programVdmId=$programVdmId, " +
            "programDrupalId=$programDrupalId, backgroundColorStart=$backgroundColorStart, backgroundColorEnd=$backgroundColorEnd, logo=$logo, logoColor=$logoColor, logoColorPng=$logoColorPng, logoWhitePng=$logoWhitePng, " +
            "buttonIsUpsell=$buttonIsUpsell, isExternalList=$isExternalList, endCreditTimecode=$endCreditTimecode, programAirStatus=$programAirStatus, viewPortion=$viewPortion)"
    }

    // Kotlin evaluates constructor arguments left to right, so each presence readInt is consumed
    // before the value read in the same argument expression. This is what keeps the reads aligned
    // with the write order.
    class AdditionalsCreator : Parcelable.Creator<Additionals> {
        /**
         * Example: a stored year of 2020 reads 1 then 2020, while a null year reads only 0 and
         * skips the value read. The !! on enum name reads relies on the writer always writing a
         * name whenever the presence int is 1.
         */
        override fun createFromParcel(parcel: Parcel): Additionals = Additionals(
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            List(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),

            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),

            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { Flag.CREATOR.createFromParcel(parcel) },
            parcel.readString(),

            if (parcel.readInt() == 0) null else TitleFormat.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,

            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else AirStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * building typed arrays.
         */
        override fun newArray(size: Int): Array<Additionals?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Additionals> = AdditionalsCreator()
    }
}
