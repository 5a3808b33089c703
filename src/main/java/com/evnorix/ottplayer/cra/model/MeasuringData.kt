/*
 * Holds an admittance string and optional tvod-prefixed purchase details, read from JSON and
 * passed between components as a Parcelable. writeToParcel emits a leading int and then each field
 * through ParcelHelpers and PositionParcels. readFromParcel discards that int and reads the fields
 * back in the same order. The two lists must therefore stay aligned field for field.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelHelpers
import app.core.PositionParcels
import app.core.Position
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MeasuringData(
    @Json(name = "admittance") val admittance: String?,

    @Json(name = "tvodPurchasedDate") val tvodPurchasedDate         : Date?,
    @Json(name = "tvodTransactionId") val tvodTransactionId         : String?,
    @Json(name = "tvodBundleId")      val tvodBundleId              : String?,
    @Json(name = "tvodPrice")         val tvodPrice                 : Price?,
    @Json(name = "tvodRemainingHours")         val tvodRemainingHours: Position?,
    @Json(name = "tvodStartConsumingUntil")     val tvodStartConsumingUntil: Date?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MeasuringData> = object : Parcelable.Creator<MeasuringData> {
            // Delegates to readFromParcel, which is also callable directly on a parcel positioned
            // at this object.
            override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

            override fun newArray(size: Int): Array<MeasuringData?> = arrayOfNulls(size)
        }

        fun readFromParcel(parcel: Parcel) : MeasuringData {
            // Skips the leading int written by writeToParcel.
            parcel.readInt()
            return MeasuringData(
                parcel.readString(),
                ParcelHelpers.readDate(parcel),
                parcel.readString(),
                parcel.readString(),
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcel.readParcelable(Price::class.java.classLoader, Price::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    parcel.readParcelable(Price::class.java.classLoader)
                },
                PositionParcels.read(parcel),
                ParcelHelpers.readDate(parcel)
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // readFromParcel reads and discards this int; the fields that follow are written in the
        // exact order readFromParcel reads them.
        writeInt(1)
        writeString(admittance)
        ParcelHelpers.writeDate(parcel, this@MeasuringData.tvodPurchasedDate)
        writeString(this@MeasuringData.tvodTransactionId)
        writeString(this@MeasuringData.tvodBundleId)
        ParcelHelpers.writePrice(parcel, tvodPrice)
        PositionParcels.write(parcel, tvodRemainingHours)
        ParcelHelpers.writeDate(parcel, tvodStartConsumingUntil)
    }
}
