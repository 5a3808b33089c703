/*
 * Describes a downloadable subtitle track by the language taken from its media3 Format, with flags
 * starting at 0. Equality and hashing depend on the language alone. Two subtitle tracks in the
 * same language are therefore equal whatever their track index or stream key. Parcelling writes
 * TrackStream's fields and then the language, and the parcel constructor reads them back in the
 * same order.
 */
package com.evnorix.ottplayer.offline.model.stream

import android.os.Parcelable
import androidx.media3.common.Format
import androidx.media3.common.StreamKey

class SubtitlesStream : TrackStream {

    val language: String?

    constructor(trackIndex: Int, streamKey: StreamKey, format: Format) : super(trackIndex, streamKey, 0) {
        this.language = format.language
    }

    override fun equals(other: Any?): Boolean {
        // Two streams with a null language also compare equal.
        return this === other || (other is SubtitlesStream && language == other.language)
    }

    override fun hashCode(): Int {
        return language?.hashCode() ?: 0
    }

    override fun toString(): String =
            StringBuilder("SubtitlesStream(")
                    .append(language ?: "?").append(')').toString()

    //region Parcelable implementation
    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel) {
            writeString(language)
        }
    }

    /**
     * Base fields are read first, matching writeToParcel.
     */
    constructor(parcel: android.os.Parcel) : super(parcel) {
        language = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<SubtitlesStream> {
        override fun createFromParcel(parcel: android.os.Parcel) = SubtitlesStream(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SubtitlesStream?>(size)
    }
    //endregion
}
