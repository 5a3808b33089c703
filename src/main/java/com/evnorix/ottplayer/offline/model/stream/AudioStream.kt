/*
 * Describes a downloadable audio track as a bitrate track plus the language taken from its media3
 * Format. Equality and hashing add the language on top of BitrateTrackStream's bitrate rules.
 * Parcelling writes the parent's fields first and then the language, and the parcel constructor
 * reads them back in that same order.
 */
package com.evnorix.ottplayer.offline.model.stream

import android.os.Parcelable
import androidx.media3.common.Format
import androidx.media3.common.StreamKey

class AudioStream : BitrateTrackStream {

    val language: String?

    constructor(trackIndex: Int, streamKey: StreamKey, format: Format) : super(trackIndex, streamKey, format) {
        this.language = format.language
    }

    override fun equals(other: Any?): Boolean {
        // Bitrates must match within 1 kbps and the languages must be equal, e.g. 128000 and
        // 128500 bps both in "en" are equal, but "en" and "de" are not.
        return this === other || (other is AudioStream && super.equals(other) && language == other.language)
    }

    override fun hashCode(): Int {
        // The parent hash is only 0 or 1, so the language spreads these streams across hash
        // buckets.
        return super.hashCode() * 31 + (language?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilder("AudioStream(")
                .append(language ?: "?")
                .append(", ")
                .append(super.toString())
                .append(')')
                .toString()
    }

    //region Parcelable implementation
    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            writeString(language)
        }
    }

    /**
     * The parent constructor consumes its fields first, mirroring the order in writeToParcel.
     */
    constructor(parcel: android.os.Parcel) : super(parcel) {
        language = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<AudioStream> {
        override fun createFromParcel(parcel: android.os.Parcel) = AudioStream(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AudioStream?>(size)
    }
    //endregion
}
