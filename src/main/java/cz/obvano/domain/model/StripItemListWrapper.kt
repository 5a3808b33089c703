/*
 * Wraps a list of strip items so the whole list can pass through an Android Parcel as one object:
 * first a count, then each item's fields.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StripItemListWrapper(
    val items: List<StripItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Items are written without a class name, so the reader calls StripItem.CREATOR directly.
        // An empty list writes only 0.
        out.writeInt(items.size)
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripItemListWrapper> = StripItemListWrapperCreator()
    }

    class StripItemListWrapperCreator : Parcelable.Creator<StripItemListWrapper> {
        override fun createFromParcel(parcel: Parcel): StripItemListWrapper {
            val size: Int = parcel.readInt()
            // Sized for the stored count, then filled in write order.
            val arrayList: ArrayList<StripItem> = ArrayList(size)
            for (i in 0 until size) {
                arrayList.add(StripItem.CREATOR.createFromParcel(parcel))
            }
            return StripItemListWrapper(arrayList)
        }

        override fun newArray(size: Int): Array<StripItemListWrapper?> {
            return arrayOfNulls<StripItemListWrapper>(size)
        }
    }
}
