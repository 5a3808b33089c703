/*
 * Base for downloadable track descriptions, holding the track index, the media3 StreamKey for the
 * track and a mutable flags value. Subclasses call this class's writeToParcel and parcel
 * constructor first and then append their own fields, so this field order fixes the start of every
 * subclass's parcel layout.
 */
package com.evnorix.ottplayer.offline.model.stream

import android.os.Build
import android.os.Parcelable
import androidx.media3.common.StreamKey

abstract class TrackStream : Parcelable {

    val trackIndex: Int
    val streamKey: StreamKey
    /**
     * The only mutable field; the subclass constructors shown start it at 0.
     */
    var flags: Int

    constructor(trackIndex: Int, streamKey: StreamKey, flags: Int) {
        this.trackIndex = trackIndex
        this.streamKey = streamKey
        this.flags = flags
    }

    //region Parcelable implementation
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        with(parcel) {
            writeInt(trackIndex)
            writeParcelable(streamKey, flags)
            // The parameter named flags is the Parcelable write flags and shadows this field, so
            // the qualified name is needed here.
            writeInt(this@TrackStream.flags)
        }
    }

    @Suppress("DEPRECATION")
    constructor(parcel: android.os.Parcel) {
        trackIndex = parcel.readInt()
        // The typed readParcelable overload exists only from Android 13; older versions use the
        // deprecated form.
        streamKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(StreamKey::class.java.classLoader, StreamKey::class.java)!!
        } else {
            parcel.readParcelable<StreamKey>(StreamKey::class.java.classLoader)!!
        }
        flags = parcel.readInt()
    }
    //endregion
}
