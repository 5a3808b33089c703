package app.core

import android.os.Parcel
import java.time.Duration

/** Reads and writes a nullable duration in the form Parcel.writeDuration uses. */
object DurationParcelHelper {

    @JvmStatic
    fun read(parcel: Parcel): Duration? = parcel.readDuration()

    @JvmStatic
    fun write(parcel: Parcel, value: Duration?) = parcel.writeDuration(value)

    @JvmStatic
    fun readTimeOffset(parcel: Parcel): Duration? = parcel.readDuration()

    @JvmStatic
    fun writeTimeOffset(parcel: Parcel, value: Duration?) = parcel.writeDuration(value)
}
