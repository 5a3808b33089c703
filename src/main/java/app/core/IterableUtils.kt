package app.core

/** joinToString and toSet as Java callers use them. */
object IterableUtils {

    /**
     * The items joined by [separator]; a null [prefix], [postfix] or [transform] (or its bit in [mask]: 2, 4,
     * 32 as joinToString's defaults count them) is left out.
     */
    @JvmStatic
    fun join(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        mask: Int
    ): String = items.joinToString(
        separator,
        if (mask and 2 != 0 || prefix == null) "" else prefix,
        if (mask and 4 != 0 || postfix == null) "" else postfix,
        transform = if (mask and 32 != 0) null else transform
    )

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}
