/*
 * Holds an optional thumbnail url, read from JSON and written to a Parcel as a single string with
 * no version prefix, so a null url comes back as null. Being a data class, it compares by value.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailInfo(
    @Json(name = "url")
    val url: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThumbnailInfo> =
            object : Parcelable.Creator<ThumbnailInfo> {
                override fun createFromParcel(source: Parcel): ThumbnailInfo =
                    ThumbnailInfo(source.readString())
                override fun newArray(size: Int): Array<ThumbnailInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }
}
