package core

import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelUtils

/** Booleans, nullable longs and parcelables, in the form the player models write and read them. */
object ParcelPrimitives {

    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) = ParcelUtils.writeBoolean(parcel, value)

    /** A presence flag, then the value when there is one. */
    @JvmStatic
    fun writeLong(parcel: Parcel, value: Long?) = ParcelUtils.writeOptionalLong(parcel, value)

    @JvmStatic
    fun readLong(parcel: Parcel): Long? = ParcelUtils.readOptionalLong(parcel)

    @JvmStatic
    fun writeObject(parcel: Parcel, value: Parcelable?) = ParcelUtils.writeParcelable(parcel, value)
}
