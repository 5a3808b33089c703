/*
 * Predicate that is true only for list items that are VideoItem instances.
 */
package app.core

object VideoItemPredicate : (ListItem) -> Boolean {
    override fun invoke(item: ListItem): Boolean = item is VideoItem
}
