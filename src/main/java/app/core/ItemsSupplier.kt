/*
 * Wraps a list and returns that same instance on every call, without copying it.
 */
package app.core

class ItemsSupplier(private val items: ArrayList<ListItem>): () -> List<ListItem> {
    override fun invoke(): List<ListItem> = items
}
