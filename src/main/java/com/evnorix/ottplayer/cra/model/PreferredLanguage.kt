/*
 * Holds optional subtitle and audio language choices, which Moshi reads from JSON and which are
 * passed between components as a Parcelable. writeToParcel writes subtitles then audio, and the
 * Parcel constructor reads them back in that order, so reordering either side swaps the two
 * fields. Unlike NielsenConfig, no leading Int is written, so the two parcel layouts differ.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferredLanguage(

    @Json(name = "subtitles")
    val subtitles: EnumeratedString?,

    @Json(name = "audio")
    val audio: EnumeratedString?,

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferredLanguage> = object : Parcelable.Creator<PreferredLanguage> {
            // The Parcel constructor picks the typed readParcelable on API 33 and up and the
            // deprecated one below. Either call may return null, which both fields accept.
            override fun createFromParcel(parcel: Parcel): PreferredLanguage {
                return PreferredLanguage(parcel)
            }

            override fun newArray(size: Int): Array<PreferredLanguage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable writes a null marker for a null field, so a missing subtitles value
        // still takes its slot ahead of audio.
        parcel.writeParcelable(subtitles, flags)
        parcel.writeParcelable(audio, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read the object from Parcel.
     */
    constructor(parcel: Parcel) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            parcel.readParcelable(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
        else
            @Suppress("DEPRECATION") parcel.readParcelable<EnumeratedString>(
                EnumeratedString::class.java.classLoader
            ),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            parcel.readParcelable(EnumeratedString::class.java.classLoader, EnumeratedString::class.java)
        else
            @Suppress("DEPRECATION") parcel.readParcelable<EnumeratedString>(
                EnumeratedString::class.java.classLoader
            ),
    )
}
