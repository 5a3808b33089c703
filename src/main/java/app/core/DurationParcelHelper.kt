package app.core

import android.os.Parcel

/** Reads and writes a nullable duration in the form Parcel.writeDuration uses. */
object DurationParcelHelper {

    @JvmStatic
    fun read(parcel: Parcel): uw1? = parcel.readDuration()

    @JvmStatic
    fun write(parcel: Parcel, value: uw1?) = parcel.writeDuration(value)

    @JvmStatic
    fun readTimeOffset(parcel: Parcel): uw1? = parcel.readDuration()

    @JvmStatic
    fun writeTimeOffset(parcel: Parcel, value: uw1?) = parcel.writeDuration(value)
}
