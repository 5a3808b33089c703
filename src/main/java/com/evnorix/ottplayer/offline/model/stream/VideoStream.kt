/*
 * Describes a downloadable video track as a bitrate track plus a VideoResolution built from its
 * media3 Format. Equality requires the parent's bitrate match (within 1 kbps) and an equal
 * resolution, and hashing combines the resolution's hash with the parent's hash. Parcelling writes
 * the base and bitrate fields first and then the resolution as a nested parcelable. The parcel
 * constructor reads them back in that order and picks the readParcelable overload by Android
 * version.
 */
package com.evnorix.ottplayer.offline.model.stream

import android.os.Build
import android.os.Parcelable
import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import com.evnorix.ottplayer.model.VideoResolution

class VideoStream : BitrateTrackStream {

    val resolution: VideoResolution

    constructor(trackIndex: Int, streamKey: StreamKey, format: Format) : super(trackIndex, streamKey, format) {
        // Resolution is derived from the same Format that supplied the bitrate.
        this.resolution = VideoResolution(format)
    }

    override fun equals(other: Any?): Boolean {
        // For example, two streams at 2000000 and 2000400 bps with equal resolutions are equal,
        // but the same bitrates with different resolutions are not.
        return this === other || (other is VideoStream && super.equals(other) && resolution == other.resolution)
    }

    override fun hashCode(): Int {
        // The parent hash is only 0 or 1, so most of the spread between buckets comes from the
        // resolution.
        return resolution.hashCode() + super.hashCode() * 31
    }

    override fun toString(): String =
            StringBuilder("VideoStream(").append(resolution).append(", ")
                    .append(super.toString()).append(')').toString()

    //region Parcelable implementation
    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            // Written last, so the parcel constructor must read it after the parent's fields.
            writeParcelable(resolution, flags)
        }
    }

    @Suppress("DEPRECATION")
    constructor(parcel: android.os.Parcel) : super(parcel) {
        // The typed overload is available only from Android 13; earlier versions fall back to the
        // deprecated form.
        resolution = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(VideoResolution::class.java.classLoader, VideoResolution::class.java)!!
        } else {
            parcel.readParcelable<VideoResolution>(VideoResolution::class.java.classLoader)!!
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoStream> {
        override fun createFromParcel(parcel: android.os.Parcel) = VideoStream(parcel)
        override fun newArray(size: Int) = arrayOfNulls<VideoStream?>(size)
    }
    //endregion
}
