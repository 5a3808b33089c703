/*
 * Holds a list of strip items, an optional recommendation id and a flag for whether more items
 * exist, and moves them through an Android Parcel using hand-written code. writeToParcel writes
 * the item count, then each item, then recommId, then the flag. CREATOR.createFromParcel reads
 * them back in that order, so the two methods must change together. equals and hashCode both use
 * all three fields.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

class StripItemsWithParams(
    val recommId: String?,
    val stripItems: List<StripItem>,
    val hasMoreItems: Boolean
): Parcelable {
    override fun toString(): String =
        "StripItemsWithParams(stripItem=$stripItems, recommId=$recommId, hasMoreItems=$hasMoreItems)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many StripItem records to read before
        // the id and flag.
        out.writeInt(stripItems.size)
        for (item in stripItems) {
            item.writeToParcel(out, flags)
        }
        out.writeString(recommId)
        // The Boolean is stored as an int, and on read any nonzero value becomes true.
        out.writeInt(if (hasMoreItems) 1 else 0)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StripItemsWithParams) {
            return false
        }
        if (stripItems != other.stripItems) {
            return false
        }
        if (recommId != other.recommId) {
            return false
        }
        return hasMoreItems == other.hasMoreItems
    }

    override fun hashCode(): Int {
        // Example: an empty list (hash 1), a null recommId and hasMoreItems true give
        // (1*31+0)*31+1 = 962.
        var result = stripItems.hashCode() * 31
        result = (result + (recommId?.hashCode() ?: 0)) * 31
        return result + if (hasMoreItems) 1 else 0
    }

    companion object CREATOR : Parcelable.Creator<StripItemsWithParams> {
        override fun createFromParcel(parcel: Parcel): StripItemsWithParams {
            val size = parcel.readInt()
            val stripItems = ArrayList<StripItem>(size)
            for (i in 0 until size) {
                stripItems.add(StripItem.CREATOR.createFromParcel(parcel))
            }
            val recommId = parcel.readString()
            val hasMoreItems = parcel.readInt() != 0
            return StripItemsWithParams(recommId, stripItems, hasMoreItems)
        }

        override fun newArray(size: Int): Array<StripItemsWithParams?> = arrayOfNulls(size)
    }
}
