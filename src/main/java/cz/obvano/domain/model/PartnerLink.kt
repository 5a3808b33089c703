package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Pair of required URLs for one partner link. It is parcelled inline by Partner rather than as a
 * separate Parcelable entry.
 */
data class PartnerLink(
    val devel: String,
    val production: String,
) : Parcelable {

    /** The link the app opens: the production one. */
    val url: String get() = production

    /** The link under the name the upsell's plan tap reads it by. */
    val name: String get() = url

    /**
     * Reads devel then production, the order writeToParcel uses. A null string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devel)
        parcel.writeString(production)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerLink> {
        override fun createFromParcel(parcel: Parcel): PartnerLink {
            return PartnerLink(parcel)
        }

        override fun newArray(size: Int): Array<PartnerLink?> {
            return arrayOfNulls(size)
        }
    }
}
