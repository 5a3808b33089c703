/*
 * DistributionUpsell holds an upsell's slug and title and parcels them as two strings, slug first.
 * Distribution nests it behind its own presence marker.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DistributionUpsell(
    val slug: String?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slug)
        out.writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistributionUpsell> = DistributionUpsellCreator()
    }

    class DistributionUpsellCreator : Parcelable.Creator<DistributionUpsell> {
        /**
         * Reads the slug and then the title, the order writeToParcel wrote them in; either may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel) = DistributionUpsell(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<DistributionUpsell>(size)
    }
}
