/*
 * Holds per-user product flags, which a Moshi-generated adapter reads from JSON and which Android
 * components pass between each other as a Parcelable. writeToParcel and fromParcel must handle the
 * same three values in the same order: a version int, the offline flag, then the nested
 * TvodAvailability.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.core.ParcelUtils
import app.core.ParcelWriteUtils

@JsonClass(generateAdapter = true)
class ProductUserData(
    @Json(name = "downloadToOffline")
    val downloadToOffline: Boolean = false,
    @Json(name = "tvodAvailability")
    val tvodAvailability: TvodAvailability?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUserData> = object : Parcelable.Creator<ProductUserData> {
            override fun createFromParcel(source: Parcel) = fromParcel(source)

            override fun newArray(size: Int): Array<ProductUserData?> = arrayOfNulls(size)
        }

        fun fromParcel(source: Parcel): ProductUserData {
            // Leading format version written by writeToParcel; not used when reading.
            source.readInt()
            return ProductUserData(
                downloadToOffline = ParcelUtils.readBoolean(source),
                tvodAvailability = if (Build.VERSION.SDK_INT >= 33) {
                    source.readParcelable(TvodAvailability::class.java.classLoader, TvodAvailability::class.java)
                } else {
                    source.readParcelable<TvodAvailability>(TvodAvailability::class.java.classLoader)
                },
            )
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        ParcelWriteUtils.writeBoolean(parcel, downloadToOffline)
        parcel.writeParcelable(tvodAvailability, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
