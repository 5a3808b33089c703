/*
 * Adds an optional bitrate, read from a media3 Format, to TrackStream. Two of these streams are
 * equal when both bitrates are unknown or when they differ by less than 1000 bps, regardless of
 * track index or stream key. The bitrate is parcelled after the base fields, with -1 standing for
 * unknown.
 */
package com.evnorix.ottplayer.offline.model.stream

import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import kotlin.math.abs

abstract class BitrateTrackStream : TrackStream {

    val bitrate: Int?

    constructor(trackIndex: Int, streamKey: StreamKey, format: Format) : super(trackIndex, streamKey, 0) {
        // Format.NO_VALUE means the bitrate is unknown and is stored as null.
        this.bitrate = format.bitrate.takeIf { it != Format.NO_VALUE }
    }

    /**
     * For example, 128000 and 128999 are equal, 128000 and 129000 are not, and null equals only
     * null.
     */
    override fun equals(other: Any?): Boolean =
         if (this === other) true
         else if (other !is BitrateTrackStream) false
         else other.bitrate == bitrate || (other.bitrate != null && bitrate != null
                 && abs(bitrate - other.bitrate) < 1000) // Within 1kbps is equal

    // Equality within 1kbps chains across values, so only null vs known bitrate can be hashed.
    override fun hashCode() = if (bitrate == null) 0 else 1

    /**
     * Integer division truncates, so 128999 bps shows as "128 kbps".
     */
    override fun toString() = bitrate?.let { (it / 1000).toString() + " kbps" } ?: "?"

    //region Parcelable implementation
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            // An unknown bitrate is written as -1, which the parcel constructor maps back to null.
            writeInt(bitrate ?: -1)
        }
    }

    constructor(parcel: android.os.Parcel) : super(parcel) {
        val bitrateVal = parcel.readInt()
        bitrate = bitrateVal.takeIf { it != -1 }
    }
    //endregion
}
