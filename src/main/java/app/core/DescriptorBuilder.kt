package app.core

/** String building helpers of the compiled toString() methods. */
object DescriptorBuilder {
    /** Appends [value] and the closing [close] character, and gives the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String =
        builder.append(value).append(close).toString()
}
