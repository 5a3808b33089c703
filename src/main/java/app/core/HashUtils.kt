package app.core

import android.os.Parcel
import com.evnorix.ottplayer.cra.model.DeviceType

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

    /** The hash of an int-kept enum value (a device slot type, a subscription period). */
    @JvmStatic
    fun typeCode(value: Int): Int = EnumHelper.hashCodeOf(value)

    /** A device slot type (DeviceType entry n is value n) from its name; unknown names throw. */
    @JvmStatic
    fun typeFromString(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return DeviceType.valueOf(name).ordinal + 1
    }

    /** The name of a device slot type; a value outside the table throws. */
    @JvmStatic
    fun typeToString(value: Int): String = DeviceType.entries[value - 1].name

    /** As typeToString, but a value outside the table gives the text "null". */
    @JvmStatic
    fun typeName(value: Int): String = DeviceType.entries.getOrNull(value - 1)?.name ?: "null"
}
