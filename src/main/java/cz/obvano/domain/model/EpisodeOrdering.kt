/*
 * EpisodeOrdering pairs a display label with a SortOrder and parcels them as the label followed by
 * the enum's name. The creator rebuilds the enum with valueOf, which throws on a name it does not
 * know.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.SortOrder

data class EpisodeOrdering(
    val label: String,
    val type: SortOrder
) : Parcelable {
    /** The sort order, under the name the detail's season list reads it. */
    val order: SortOrder get() = type

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(type.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeOrdering> = EpisodeOrderingCreator()
    }

    class EpisodeOrderingCreator : Parcelable.Creator<EpisodeOrdering> {
        /**
         * Both strings are required, so a null in either throws on reading.
         */
        override fun createFromParcel(parcel: Parcel) = EpisodeOrdering(parcel.readString()!!, SortOrder.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<EpisodeOrdering>(size)
    }
}
