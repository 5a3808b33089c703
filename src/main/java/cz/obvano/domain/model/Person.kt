/*
 * Holds a person's id, full name and PersonPosition, and writes them to a Parcel as three strings,
 * with the enum stored by its name.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val id: String,
    val fullName: String,
    val position: PersonPosition,
) : Parcelable {

    /**
     * Restores the position with valueOf on the stored name, which throws IllegalArgumentException
     * if no PersonPosition constant has that name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PersonPosition.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(position.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Person> {
        override fun createFromParcel(parcel: Parcel): Person {
            return Person(parcel)
        }

        override fun newArray(size: Int): Array<Person?> {
            return arrayOfNulls(size)
        }
    }
}
