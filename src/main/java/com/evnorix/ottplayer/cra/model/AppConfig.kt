/*
 * Holds the remote app settings, Mux and Nielsen sub-configs plus two ad URLs, read from JSON
 * through Moshi and passed between Android components as a Parcelable. The parcel layout starts
 * with a version number. The fields follow in the order mux, graphqlAdsUrl, nielsen, adProxyUrl,
 * which differs from the constructor order, and createFromParcel must read them in exactly that
 * order.
 */
package com.evnorix.ottplayer.cra.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class AppConfig(
    @Json(name = "mux") val mux: MuxConfig?,
    @Json(name = "graphqlAdsUrl") val graphqlAdsUrl: String?,
    @Json(name = "adProxyUrl") val adProxyUrl: String?,
    @Json(name = "nielsen") val nielsen: NielsenConfig?
) : Parcelable {

    /** The Mux part, under the name CRaMuxCollector reads. */
    val config: MuxConfig? get() = mux

    override fun toString(): String {
        return buildString {
            append("AppConfig(mux=")
            append(mux)
            append(", graphQLAdsUrl=")
            append(graphqlAdsUrl)
            append(", adProxyUrl=")
            append(adProxyUrl)
            append(", nielsen=")
            append(nielsen)
            append(')')
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Version 2 appended adProxyUrl at the end, so a version 1 parcel has the same layout
        // minus the last string.
        val version = 2
        parcel.writeInt(version)
        parcel.writeParcelable(mux, flags)
        parcel.writeString(graphqlAdsUrl)
        parcel.writeParcelable(nielsen, flags)
        parcel.writeString(adProxyUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppConfig> = object : Parcelable.Creator<AppConfig> {
            override fun createFromParcel(parcel: Parcel): AppConfig {
                val version = parcel.readInt()
                // API 33 and later use the typed readParcelable overload; older releases use the
                // deprecated one, which takes only a class loader.
                val mux = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcel.readParcelable<MuxConfig>(
                        MuxConfig::class.java.classLoader,
                        MuxConfig::class.java
                    )
                } else {
                    @Suppress("Deprecation")
                    parcel.readParcelable(MuxConfig::class.java.classLoader)
                }
                val graphqlAdsUrl = parcel.readString()
                val nielsen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    parcel.readParcelable<NielsenConfig>(
                        NielsenConfig::class.java.classLoader,
                        NielsenConfig::class.java,
                    )
                } else {
                    @Suppress("Deprecation")
                    parcel.readParcelable(
                        NielsenConfig::class.java.classLoader,
                    )
                }
                // Parcels below version 2 hold nothing after nielsen, so their adProxyUrl comes
                // back null.
                val adProxyUrl = if (version >= 2) { // added in v2+
                    parcel.readString()
                } else {
                    null
                }
                // Arguments go back in constructor order, not in the order they were read.
                return AppConfig(mux, graphqlAdsUrl, adProxyUrl, nielsen)
            }

            override fun newArray(size: Int): Array<AppConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
