package app.core

/**
 * String helpers for messages and logs.
 */
object StringUtils {
    @JvmStatic
    fun concat(first: String, firstValue: Int, second: String, secondValue: Int): String =
        first + firstValue + second + secondValue

    /**
     * The first [maxLength] characters of [text], or all of it when it is shorter.
     */
    @JvmStatic
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}
