/*
 * Describes one playable stream (protocol, url, optional DRM data, profiles, timeshift url,
 * language and a UHD flag). It is built from JSON by the generated adapter and can be written to
 * an Android Parcel. The parcel form starts with a version int, followed by the fields in
 * constructor order. readFromParcel must read them in exactly the order writeToParcel writes them,
 * and the version decides whether the trailing uhd boolean is present.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelReadUtils
import app.core.ParcelUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StreamInfo(
    @Json(name = "drmInfo")
    val drmInfo: DrmInfo?,

    @Json(name = "profiles")
    val profiles: Array<String>?,

    @Json(name = "timeshiftUrl")
    val timeshiftUrl: String?,

    @Json(name = "type")
    val type: StreamingProtocol,

    @Json(name = "lang")
    val lang: EnumeratedString?,

    @Json(name = "url")
    val url: String,

    @Json(name = "uhd")
    val uhd: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StreamInfo> =
            object : Parcelable.Creator<StreamInfo> {
                override fun createFromParcel(source: Parcel): StreamInfo = StreamInfo.readFromParcel(source)
                override fun newArray(size: Int): Array<StreamInfo?> = arrayOfNulls(size)
            }

        /**
         * Reads fields back in write order, so reordering either side shifts every later read. Any
         * version other than 2 reads no trailing boolean and sets uhd to false.
         */
        fun readFromParcel(inp: Parcel): StreamInfo {
            val serialVer = inp.readInt()
            // The protocol is stored as an ordinal and looked up in values(). A negative value
            // maps to null and the !! then throws, as does a null url string. On SDK 33 and above
            // the typed readParcelable overload is used.
            return StreamInfo(
                drmInfo = if (Build.VERSION.SDK_INT >= 33) inp.readParcelable(DrmInfo::class.java.classLoader, DrmInfo::class.java) else @Suppress("DEPRECATION") inp.readParcelable(DrmInfo::class.java.classLoader),
                profiles = inp.createStringArray(),
                timeshiftUrl = inp.readString(),
                type = inp.readInt().let { if (it >= 0) StreamingProtocol.values()[it] else null }!!,
                lang = if (Build.VERSION.SDK_INT >= 33) inp.readParcelable(EnumeratedString::class.java.classLoader, EnumeratedString::class.java) else @Suppress("DEPRECATION") inp.readParcelable(EnumeratedString::class.java.classLoader),
                url = inp.readString()!!,
                uhd = if (serialVer == 2) ParcelReadUtils.readBoolean(inp) else false,
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Readers branch on this number: 2 tells readFromParcel that the uhd boolean follows url.
        dest.writeInt(2)  // serial version
        dest.writeParcelable(drmInfo, flags)
        dest.writeStringArray(profiles)
        dest.writeString(timeshiftUrl)
        // Written as the enum ordinal, so reordering StreamingProtocol constants changes how
        // stored parcels decode, because readFromParcel maps the int back through values().
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeParcelable(lang, flags)
        dest.writeString(url)
        ParcelUtils.writeBoolean(dest, uhd)
    }
}
