/*
 * Holds a required key with an optional title, read from JSON through EnumeratedStringJsonAdapter
 * and passed between Android components as a Parcelable.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnumeratedString(
        @Json(name = "key")
        val key   : String,
        @Json(name = "title")
        val title : String?
) : Parcelable {

    /**
     * Writes key then title; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(key)
        writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<EnumeratedString> = object : Parcelable.Creator<EnumeratedString> {
            // Reads in writeToParcel's order; key is asserted non-null because the constructor
            // requires it.
            override fun createFromParcel(parcel: Parcel) = EnumeratedString(
                    parcel.readString()!!,
                    parcel.readString()
            )
            override fun newArray(size: Int): Array<EnumeratedString?> = arrayOfNulls(size)
        }
    }
}
