package app.core

import android.os.Parcel

/** Reads a boolean written by [ParcelWriter.writeBooleanValue]. */
object ParcelReader {
    fun readBooleanValue(parcel: Parcel): Boolean = parcel.readInt() != 0
}
