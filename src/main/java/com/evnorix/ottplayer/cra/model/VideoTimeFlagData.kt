package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.readDuration
import app.core.writeDuration
import app.core.er3
import java.time.Duration
import app.core.xq3

@er3(generateAdapter = true)
class VideoTimeFlagData(
    @xq3(name = "time") val time: Duration,
    @xq3(name = "text") val text: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads and drops this leading int, so keep both sides in step.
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
                return VideoTimeFlagData(
                    parcel.readDuration()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoTimeFlagData?> = arrayOfNulls(size)
        }
    }
}
