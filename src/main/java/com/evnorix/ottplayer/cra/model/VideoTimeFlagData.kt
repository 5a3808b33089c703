/*
 * Pairs a required playback time with optional text. It is read from JSON by
 * VideoTimeFlagDataJsonAdapter and carried across Android Parcels through writeToParcel and
 * CREATOR, in the order leading int, time, text.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.readDuration
import app.core.writeDuration
import com.squareup.moshi.JsonClass
import java.time.Duration
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class VideoTimeFlagData(
    @Json(name = "time") val time: Duration,
    @Json(name = "text") val text: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This leading int is read and discarded by createFromParcel, which keeps both sides
        // aligned.
        parcel.writeInt(1)
        parcel.writeDuration(time)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTimeFlagData> = object : Parcelable.Creator<VideoTimeFlagData> {
            override fun createFromParcel(parcel: Parcel): VideoTimeFlagData? {
                parcel.readInt()
                // The !! throws if readDuration yields null, because time is non-null.
                return VideoTimeFlagData(
                    parcel.readDuration()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoTimeFlagData?> = arrayOfNulls(size)
        }
    }
}
