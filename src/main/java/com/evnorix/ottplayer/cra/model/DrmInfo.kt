/*
 * Describes how a stream is protected: a protection type plus an optional FairPlay entry and an
 * optional array of modular DRM entries, each a DrmData. It parcels itself with writeToParcel and
 * rebuilds through the Parcel constructor, which must read the fields in the same order.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DrmInfo(
    @Json(name = "drmFairPlayInfo") val drmFairPlayInfo: DrmData?,
    @Json(name = "drmType") val drmType: DrmProtectionType,
    @Json(name = "modularDrmInfos") val modularDrmInfos: Array<DrmData>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(drmFairPlayInfo, flags)
        // The type is stored as its ordinal, so reordering DrmProtectionType constants changes
        // what a parcel decodes to; for example, MODULAR is written as 3.
        writeInt(drmType.ordinal)
        writeParcelableArray(modularDrmInfos, flags)
    }

    constructor(parcel: Parcel) : this(
        parcel.readDrmData(),
        parcel.readProtectionType()!!,
        parcel.readDrmDataArray()
    )

    companion object {
        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // one.
        private fun Parcel.readDrmData() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readParcelable(DrmData::class.java.classLoader, DrmData::class.java)
        } else {
            @Suppress("DEPRECATION")
            readParcelable<DrmData>(DrmData::class.java.classLoader)
        }

        // A negative int becomes null, which the constructor's !! then turns into an exception; an
        // index past the last constant throws from the array access.
        private fun Parcel.readProtectionType() = readInt().takeIf { it >= 0 }?.let {
            DrmProtectionType.values()[it]
        }

        private fun Parcel.readDrmDataArray() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            readParcelableArray(DrmData::class.java.classLoader, DrmData::class.java)
        } else {
            @Suppress("DEPRECATION")
            readParcelableArray(DrmData::class.java.classLoader)?.map { it as DrmData }?.toTypedArray()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DrmInfo> {
            override fun createFromParcel(parcel: Parcel): DrmInfo {
                return DrmInfo(parcel)
            }

            override fun newArray(size: Int): Array<DrmInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
