/*
 * Holds the item fields used for sharing, which PersonDetail builds through an IContentDetail
 * helper, and makes them Parcelable. The fields are written in declaration order, six strings,
 * then the integer price, then affiliation, and the Parcel constructor reads them back in that
 * order using named arguments.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShareBundle(

    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemCategory: String,
    val itemCategory2: String,
    val itemVariant: String,
    val itemPrice: Int,
    val affiliation: String?,

    ) : Parcelable {

    /**
     * Only affiliation is read without !!, since it is the one nullable field; a null in any other
     * string position of the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        itemId = parcel.readString()!!,
        itemName = parcel.readString()!!,
        itemBrand = parcel.readString()!!,
        itemCategory = parcel.readString()!!,
        itemCategory2 = parcel.readString()!!,
        itemVariant = parcel.readString()!!,
        itemPrice = parcel.readInt(),
        affiliation = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(itemBrand)
        parcel.writeString(itemCategory)
        parcel.writeString(itemCategory2)
        parcel.writeString(itemVariant)
        parcel.writeInt(itemPrice)
        parcel.writeString(affiliation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareBundle> {
        override fun createFromParcel(parcel: Parcel): ShareBundle {
            return ShareBundle(parcel)
        }

        override fun newArray(size: Int): Array<ShareBundle?> {
            return arrayOfNulls(size)
        }
    }
}
