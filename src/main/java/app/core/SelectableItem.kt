/*
 * Takes an ItemInfo and an integer index, each set by its own call.
 */
package app.core

interface SelectableItem {
    fun setItem(item: ItemInfo)
    fun setIndex(index: Int)
}
