package app.core

import android.os.Parcel

/**
 * Helpers of the enums that are kept as ints (entry n is ordinal n - 1), of parcels and of names.
 */
object HashUtils {

    /** The int values 1..count of an enum with count entries. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun enumValues(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The ordinal of an enum value kept as an int. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1

    /** A boolean written to the parcel as an int. */
    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0

    /** text from start up to endOffset characters before its end (endOffset <= 0). */
    @JvmStatic
    fun slice(text: String, endOffset: Int, start: Int): String = text.substring(start, text.length + endOffset)
}
