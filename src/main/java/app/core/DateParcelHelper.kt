package app.core

import android.os.Parcel
import java.util.Date

/** Reads and writes a nullable date in the form ParcelUtils uses. */
object DateParcelHelper {

    @JvmStatic
    fun read(parcel: Parcel): Date? = ParcelUtils.readDate(parcel)

    @JvmStatic
    fun write(parcel: Parcel, date: Date?) = ParcelUtils.writeDate(parcel, date)

    @JvmStatic
    fun readDate(parcel: Parcel): Date? = ParcelUtils.readDate(parcel)

    @JvmStatic
    fun writeDate(parcel: Parcel, date: Date?) = ParcelUtils.writeDate(parcel, date)
}
