package app.core

/** Byte conversions for log output. */
object ConversionUtils {

    /** Lower-case hex, two digits per byte, e.g. [0x0a, 0x1b] gives "0a1b". */
    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
