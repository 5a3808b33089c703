/*
 * Forwards a chosen filter's id, name and slug to the adapter's onFilterSelected callback, if set.
 */
package cz.obvano.core.adapters

internal class CategorySelectForwarder(private val adapter: PageLayoutAdapter) : (String, String, String) -> Unit {
    override fun invoke(id: String, name: String, slug: String) {
        adapter.onFilterSelected?.invoke(id, name, slug)
    }
}
