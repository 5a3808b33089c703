/*
 * Pairs a section id with its name and passes both through a Parcel as two non-null strings,
 * written and read in the same order, id first.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Section(
    val id: String,
    val name: String,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readString()!!
    )

    /**
     * The field order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
