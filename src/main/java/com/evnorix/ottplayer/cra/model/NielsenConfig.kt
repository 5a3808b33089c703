/*
 * Holds a measurement configuration that Moshi reads from JSON and that is passed between Android
 * components as a Parcelable. The nested Live type holds its own ad load type. writeToParcel and
 * readFromParcel move the nine fields in the same fixed order, each object led by an Int 1 that
 * the reader reads and discards. Live follows the same pattern. segB defaults to an empty string
 * when the JSON omits it.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NielsenConfig(
    @Json(name = "type")
    val type: String,

    @Json(name = "hasAds")
    val hasAds: String,

    @Json(name = "TVODsegC")
    val tvodSegC: String,

    @Json(name = "nol_c1")
    val nolC1: Map<String, String>,

    @Json(name = "nol_c1_default")
    val nolC1Default: String,

    @Json(name = "live")
    val live: Live,

    @Json(name = "adloadtype")
    val adLoadType: String,

    @Json(name = "apid")
    val appId: String,

    @Json(name = "segB")
    val segB: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NielsenConfig> = object : Parcelable.Creator<NielsenConfig> {
            override fun createFromParcel(parcel: Parcel): NielsenConfig = readFromParcel(parcel)

            override fun newArray(size: Int): Array<NielsenConfig?> = arrayOfNulls(size)
        }

        /**
         * Read the object from Parcel.
         */
        private fun readFromParcel(parcel: Parcel): NielsenConfig {
            // Reads are positional: each read must match the type and order of the matching write
            // in writeToParcel, or every later field is misread.
            parcel.readInt()  // to match the write
            val type = parcel.readString()!!
            val hasAds = parcel.readString()!!
            val tvodSegC = parcel.readString()!!
            // writeToParcel writes this map as a size followed by key/value string pairs, so
            // ParcelUtils.readStringMap must read that same layout.
            val nolC1 = ParcelUtils.readStringMap(parcel)!!
            val nolC1Default = parcel.readString()!!
            // On API 33 and up the type-checked readParcelable overload is used; older releases
            // fall back to the deprecated one. A null result fails at the !!.
            val live = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                parcel.readParcelable(Live::class.java.classLoader, Live::class.java)
            else
                @Suppress("DEPRECATION") parcel.readParcelable<Live>(
                    Live::class.java.classLoader
                ))!!
            val adLoadType = parcel.readString()!!
            val appId = parcel.readString()!!
            val segB = parcel.readString()!!
            return NielsenConfig(type, hasAds, tvodSegC, nolC1, nolC1Default, live, adLoadType, appId, segB)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // readFromParcel skips exactly one Int before the first string, so changing this write
        // needs the same change there.
        parcel.writeInt(1)
        parcel.writeString(type)
        parcel.writeString(hasAds)
        parcel.writeString(tvodSegC)
        // Map is written as its size (-1 for null) followed by key/value pairs
        val map: Map<String, String>? = nolC1
        val entries = map?.entries
        if (entries == null) {
            parcel.writeInt(-1)
        } else {
            parcel.writeInt(entries.size)
            // Entries go out in the map's iteration order; for example {"a":"1"} becomes Int 1,
            // then "a", then "1".
            for (entry in entries) {
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }
        parcel.writeString(nolC1Default)
        // writeParcelable records the object's class, so readParcelable with Live's class loader
        // can rebuild it at this same position.
        parcel.writeParcelable(live, flags)
        parcel.writeString(adLoadType)
        parcel.writeString(appId)
        parcel.writeString(segB)
    }

    /**
     * Live round-trips one string behind the same leading Int 1 that its createFromParcel skips.
     */
    @JsonClass(generateAdapter = true)
    data class Live(
        @Json(name = "adloadtype")
        val adLoadType: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Live> = object : Parcelable.Creator<Live> {
                override fun createFromParcel(parcel: Parcel): Live {
                    parcel.readInt()  // to match the write
                    return Live(adLoadType = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeString(adLoadType)
        }
    }
}
