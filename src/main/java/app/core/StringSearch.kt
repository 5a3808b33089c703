package app.core

/**
 * Kotlin's text searches under the name the library copies and click handlers call them by:
 * the receiver comes as a plain argument.
 */
object StringSearch {
    @JvmStatic
    fun indexOfAny(startIndex: Int, sequence: CharSequence, ignoreCase: Boolean, chars: CharArray): Int =
        sequence.indexOfAny(chars, startIndex, ignoreCase)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean =
        text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
