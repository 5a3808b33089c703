/*
 * Holds two nullable values, a startWatchingUntil date and a remainingTimeToConsume duration. It
 * is read from JSON through the Moshi-generated adapter and carried across Android Parcels through
 * writeToParcel and CREATOR. The parcel layout is a leading int, then the date, then the duration,
 * and both sides must keep that order.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.DateParcelHelper
import app.core.readDuration
import app.core.writeDuration
import java.util.Date
import com.squareup.moshi.JsonClass
import java.time.Duration
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TvodAvailability(
    @Json(name = "startWatchingUntil") val startWatchingUntil: Date?,
    @Json(name = "remainingTimeToConsume") val remainingTimeToConsume: Duration?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Leading int that createFromParcel reads and drops; removing it on one side only would
        // shift every following read.
        parcel.writeInt(1)
        DateParcelHelper.writeDate(parcel, startWatchingUntil)
        parcel.writeDuration(remainingTimeToConsume)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return buildString {
            append("TvodAvailability(")
            append("startWatchingUntil=")
            append(startWatchingUntil)
            append(", ")
            append("remainingTimeToConsume=")
            append(remainingTimeToConsume)
            append(')')
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TvodAvailability> {
            override fun createFromParcel(parcel: Parcel): TvodAvailability {
                // Discards the leading int written by writeToParcel, then reads the fields in the
                // same date-then-duration order.
                parcel.readInt()
                return TvodAvailability(
                    DateParcelHelper.readDate(parcel),
                    parcel.readDuration()
                )
            }

            override fun newArray(size: Int): Array<TvodAvailability?> {
                return arrayOfNulls(size)
            }
        }
    }
}
