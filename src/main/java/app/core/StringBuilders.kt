package app.core

/** Builders that message code starts from a fixed prefix and appends to. */
object StringBuilders {

    @JvmStatic
    fun from(prefix: String): StringBuilder = StringBuilder(prefix)
}
