/*
 * Carries the settings for one DRM licence request, read from JSON by DrmDataJsonAdapter and
 * passed between Android components as a Parcelable through the hand-written writeToParcel and
 * CREATOR.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrmData(
    @Json(name = "keySystem")
    val keySystem: String,
    @Json(name = "certificateUrl")
    val certificateUrl: String?,
    @Json(name = "licenseServerUrl")
    val licenseServerUrl: String,
    @Json(name = "token")
    val token: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the four strings in a fixed order that createFromParcel must read back in exactly the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(keySystem)
        writeString(certificateUrl)
        writeString(licenseServerUrl)
        writeString(token)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DrmData> {
            override fun createFromParcel(source: Parcel) = source.run {
                // The not-null assertions throw if a required string comes back null from the
                // parcel.
                DrmData(
                    keySystem = readString()!!,
                    certificateUrl = readString(),
                    licenseServerUrl = readString()!!,
                    token = readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DrmData>(size)
        }
    }
}
