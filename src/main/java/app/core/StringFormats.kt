/*
 * Builds strings by prefixing "m." to the primary or secondary constant; a null constant would
 * give "m.null".
 */
package app.core

object StringFormats {
    fun formatPrimary(): String {
        val args = arrayOfNulls<Any>(1)
        args[0] = FormatConstants.primary
        val result = String.format("m.%s", *args.copyOf(1))
        return result
    }
    fun formatSecondary(): String {
        val args = arrayOfNulls<Any>(1)
        args[0] = FormatConstants.secondary
        val result = String.format("m.%s", *args.copyOf(1))
        return result
    }
}
