/*
 * Function object that returns, on every call, the same list it was built with.
 */
package app.core

class ListProvider(private val items: List<ListItem>) : () -> List<ListItem> {

    override fun invoke(): List<ListItem> = items
}
