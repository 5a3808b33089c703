package app.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Parcel helpers for values Parcel has no plain method for: booleans as ints, nullable dates,
 * string maps and optional parcelables.
 */
object ParcelUtils {

    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0

    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) = parcel.writeInt(if (value) 1 else 0)

    @JvmStatic
    fun readBooleanFlag(parcel: Parcel): Boolean = readBoolean(parcel)

    @JvmStatic
    fun writeFlag(parcel: Parcel, value: Boolean) = writeBoolean(parcel, value)

    /** A nullable long is written as a presence flag followed by the value. */
    @JvmStatic
    fun readOptionalLong(parcel: Parcel): Long? = if (readBoolean(parcel)) parcel.readLong() else null

    @JvmStatic
    fun writeOptionalLong(parcel: Parcel, value: Long?) {
        writeBoolean(parcel, value != null)
        if (value != null) parcel.writeLong(value)
    }

    /** A date is written as its time in milliseconds, or -1 for null. */
    @JvmStatic
    fun readDate(parcel: Parcel): Date? = parcel.readLong().takeIf { it != -1L }?.let { Date(it) }

    @JvmStatic
    fun writeDate(parcel: Parcel, date: Date?) = parcel.writeLong(date?.time ?: -1L)

    /** A map is written as its size (-1 for null) followed by key/value string pairs. */
    @JvmStatic
    fun readStringMap(parcel: Parcel): Map<String, String>? {
        val size = parcel.readInt()
        if (size < 0) return null
        val map = LinkedHashMap<String, String>(size)
        repeat(size) { map[parcel.readString()!!] = parcel.readString()!! }
        return map
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) = parcel.writeParcelable(value, 0)

    /** A present nullable int: the flag (1) first, then the value, as the creators read it back. */
    @JvmStatic
    fun writeFlaggedInt(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }
}
