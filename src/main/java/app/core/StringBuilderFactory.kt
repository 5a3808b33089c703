package app.core

/** The StringBuilders that toString and message code start from a fixed prefix. */
object StringBuilderFactory {

    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun newBuilderWith(prefix: String): StringBuilder = StringBuilder(prefix)
}
