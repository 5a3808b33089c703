package app.core

/**
 * Converts a value of type T to a string, guided by the given options.
 */
interface TitleFormatter<T> {
    fun format(value: T, options: FormatOptions): String
}
