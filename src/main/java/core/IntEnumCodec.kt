package core

/**
 * Writes an int-kept enum value (1, 2, ... for the constants, 0 for none) as text, e.g. into a
 * parcel, and reads it back.
 */
open class IntEnumCodec {

    /** The value as text; 0 gives "null". */
    fun describe(value: Int): String = if (value == 0) "null" else value.toString()

    fun encode(value: Int): String = value.toString()

    /** The value that [encode] wrote; null or unreadable text gives 0. */
    fun decode(text: String?): Int = text?.toIntOrNull() ?: 0
}
