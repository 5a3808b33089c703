/*
 * Callback for an action on a list item, given its holder and position.
 */
package app.core

interface RecyclerItemListener {
    fun onItemAction(holder: ItemHolder<*>, position: Int)
}
