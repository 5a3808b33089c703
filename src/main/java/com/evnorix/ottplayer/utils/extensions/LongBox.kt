/*
 * Wraps a nullable Long as a Parcelable, writing a presence flag (0 for null, 1 otherwise) and
 * then the value only when it is present.
 */
package com.evnorix.ottplayer.utils.extensions

import android.os.Parcel
import android.os.Parcelable

internal class LongBox(val value: Long?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongBox> {
            override fun createFromParcel(parcel: Parcel) =
                LongBox(if (parcel.readInt() == 0) null else parcel.readLong())

            override fun newArray(size: Int) = arrayOfNulls<LongBox>(size)
        }
    }
}
