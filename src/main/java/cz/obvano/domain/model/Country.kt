/*
 * Holds a country's numeric id and name and moves both through a Parcel, id first.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Country(val id: Int, val name: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(name)
    }

    override fun describeContents(): Int = 0

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            // Reads id then name, matching writeToParcel; swapping the order on either side would
            // misread the parcel.
            return Country(id = parcel.readInt(), name = parcel.readString())
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
