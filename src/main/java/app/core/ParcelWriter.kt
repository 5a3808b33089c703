package app.core

import android.os.Parcel
import android.os.Parcelable

/** Writes the values [ParcelReader] and Parcel.readParcelable read back. */
object ParcelWriter {
    fun writeBooleanValue(parcel: Parcel, value: Boolean) = parcel.writeInt(if (value) 1 else 0)

    fun writeParcelableValue(parcel: Parcel, value: Parcelable?) = parcel.writeParcelable(value, 0)
}
