/*
 * EpisodeOrderingWrapper holds an optional list of EpisodeOrdering. It parcels the list as a
 * presence marker, then the size, then each ordering written inline through its own writeToParcel.
 * The creator reads the marker, preallocates the list at that size and fills it until the index
 * reaches the size. A null list writes only the marker 0.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.CommonEncoderRegistry

data class EpisodeOrderingWrapper(
    val types: List<EpisodeOrdering>? = null
) : Parcelable {

    /** The sort sheet reads the orderings as items. */
    val items: List<EpisodeOrdering>?
        get() = types

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (types == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = types.size
            out.writeInt(size)
            // With size 0 the range is empty, so an empty list writes marker 1 and size 0 and
            // nothing more.
            for (i in 0..size - 1) {
                // Items are written inline with no per-item marker or class name, so the reader
                // must decode them with EpisodeOrdering.CREATOR directly.
                types.get(i).writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeOrderingWrapper> = EpisodeOrderingWrapperCreator()
    }

    class EpisodeOrderingWrapperCreator : Parcelable.Creator<EpisodeOrderingWrapper> {
        override fun createFromParcel(parcel: Parcel): EpisodeOrderingWrapper {
            val types: List<EpisodeOrdering>?
            if (parcel.readInt() == 0) {
                types = null
            } else {
                val size = parcel.readInt()
                types = ArrayList<EpisodeOrdering>(size).also {
                    var i = 0
                    // The loop depends on readInto returning the next index and ends only when
                    // that index equals size exactly.
                    while (i != size) {
                        i = CommonEncoderRegistry.readInto(EpisodeOrdering.CREATOR, parcel, it, i, 1)
                    }
                }
            }
            return EpisodeOrderingWrapper(types)
        }

        override fun newArray(size: Int) = arrayOfNulls<EpisodeOrderingWrapper>(size)
    }
}
