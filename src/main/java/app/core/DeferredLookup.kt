package app.core

/**
 * Deferred call that asks [source] to look up [query] at [index].
 */
internal class DeferredLookup(
    private val source: LookupSource,
    query: String,
    private val index: Int
) : Function0<String?> {
    private val query: CharSequence = query

    /**
     * Runs the lookup on each invocation; the result is not cached.
     */
    override fun invoke(): String? = source.lookup(index, query)
}
