/*
 * Each invocation builds a query for the holder's current source and returns its resolved result.
 */
package app.core

class SharedDataLoader(
    private val holder: SharedDataHolder,
    private val stripApi: StripApi,
) : () -> Any? {
    override fun invoke() = buildQuery(
        holder.current().source,
        SharedDataDefaults.dispatcher,
        SharedDataQuery(stripApi, holder.current().source)
    ).resolve()
}
