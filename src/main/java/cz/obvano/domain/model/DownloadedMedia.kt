/*
 * DownloadedMedia records one downloaded item: its ids, bitmap and image URLs, strip type, titles,
 * program counts, season and episode numbers, premiere time, length and origin. It carries this
 * record through a Parcel. The writer and DownloadedMediaCreator must keep the same field order.
 * Each nullable number is a presence int followed by the value, and a lone 0 means null. Enums
 * travel by name.
 */
package cz.obvano.domain.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelHelper
import app.core.TitleFormat
import java.time.ZonedDateTime

data class DownloadedMedia(
    val playId: String,
    val vdmId: String,
    val drupalId: Int?,
    val image: Bitmap?,
    val imageUrlPortrait: String?,
    val imageUrlLandscape: String?,
    val type: StripType,
    val toBeDeletedOnBE: Boolean,
    val downloadTitle: String,
    val downloadSubtitle: String,
    val stripTitle: String,
    val programTitle: String?,
    val programSeriesCount: Int?,
    val programEpisodeCount: Int?,
    val programSeasonsCount: Int?,
    val episodeDisplayType: TitleFormat?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val premiereDateTime: ZonedDateTime?,
    val videoLength: Long?,
    val origin: String?
) : Parcelable {

    /** An episode's title, the download's subtitle line (the downloads strip's cards show it). */
    val episodeTitle: String
        get() = downloadSubtitle

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(playId)
        out.writeString(vdmId)
        if (drupalId == null) {
            out.writeInt(0)
        } else {
            // The reader expects a marker and then the int, so writeFlaggedInt with flag 1 must
            // leave exactly that pair; the same holds for the other counts and numbers.
            ParcelHelper.writeFlaggedInt(out, 1, drupalId)
        }
        // The bitmap is read back with DownloadedMedia's class loader; a null image is allowed.
        out.writeParcelable(image, flags)
        out.writeString(imageUrlPortrait)
        out.writeString(imageUrlLandscape)
        // The type is stored by name and restored with StripType.valueOf, so it must be a constant
        // the reading side knows.
        out.writeString(type.name)
        // The boolean is written as 1 or 0 and read back as any nonzero value meaning true.
        out.writeInt(if (toBeDeletedOnBE) 1 else 0)
        out.writeString(downloadTitle)
        out.writeString(downloadSubtitle)
        out.writeString(stripTitle)
        out.writeString(programTitle)
        if (programSeriesCount == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, programSeriesCount)
        }
        if (programEpisodeCount == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, programEpisodeCount)
        }
        if (programSeasonsCount == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, programSeasonsCount)
        }
        // The enum name follows the marker only when episodeDisplayType is set.
        if (episodeDisplayType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(episodeDisplayType.name)
        }
        if (seasonNumber == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, seasonNumber)
        }
        if (episodeNumber == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeFlaggedInt(out, 1, episodeNumber)
        }
        // The premiere time goes through Java serialization, which accepts null; the reader casts
        // the result back to ZonedDateTime?.
        out.writeSerializable(premiereDateTime)
        // Being a Long, the length is written directly after the marker with writeLong rather than
        // through the int helper.
        if (videoLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(videoLength)
        }
        // origin is written last with no marker, since writeString takes null.
        out.writeString(origin)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadedMedia> = DownloadedMediaCreator()

        /**
         * Companion initialisers run in declaration order, so this block runs after CREATOR is
         * assigned, once per class load, and calls ZonedDateTime.now() each time.
         */
        init {
            // Sample instance built at class load; the result is not kept.
            DownloadedMedia(
                "playId", "vdmId", 1, null, "imageUrlPortrait", "imageUrlLandscape",
                StripType.SERIES, false, "downloadTitle", "downloadSubtitle", "stripTitle", "programTitle", 1,
                1, 1, TitleFormat.EPISODE_NAME, 1, 1, ZonedDateTime.now(), 1L, "origin"
            )
        }
    }

    class DownloadedMediaCreator : Parcelable.Creator<DownloadedMedia> {
        /**
         * The five non-null strings are read with !!, so a null where playId, vdmId or a title is
         * expected throws during reading.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadedMedia(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(DownloadedMedia::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            StripType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else TitleFormat.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as ZonedDateTime?,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DownloadedMedia>(size)
    }
}
