/*
 * Pairs a subtitle language with its url. It is built from JSON by the generated adapter and
 * written to a Parcel as a version int, then lang, then url.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubtitleInfo(
    @Json(name = "lang")
    val lang: EnumeratedString,

    @Json(name = "url")
    val url: String,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubtitleInfo> =
            object : Parcelable.Creator<SubtitleInfo> {
                override fun createFromParcel(source: Parcel): SubtitleInfo = SubtitleInfo.readFromParcel(source)
                override fun newArray(size: Int): Array<SubtitleInfo?> = arrayOfNulls(size)
            }

        fun readFromParcel(inp: Parcel): SubtitleInfo {
            // The version is read only to move past it; no field depends on it, so every parcel
            // must carry lang and url in this order.
            @Suppress("UNUSED_VARIABLE") val serialVer = inp.readInt()
            // A null lang or url in the parcel throws through !!, since both properties are
            // non-null.
            return SubtitleInfo(
                lang = (if (Build.VERSION.SDK_INT >= 33) inp.readParcelable(EnumeratedString::class.java.classLoader, EnumeratedString::class.java) else @Suppress("DEPRECATION") inp.readParcelable<EnumeratedString>(EnumeratedString::class.java.classLoader))!!,
                url = inp.readString()!!,
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay the first value written, because readFromParcel consumes one int before
        // reading lang.
        dest.writeInt(1)  // serial version
        dest.writeParcelable(lang, flags)
        dest.writeString(url)
    }
}
