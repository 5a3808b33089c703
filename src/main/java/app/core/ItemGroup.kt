/*
 * A sealed group of entries with a kind, an expandable flag and a nullable list.
 */
package app.core

sealed interface ItemGroup : ItemBase, ItemOwner {

    val kind: ItemKind

    val isExpandable: Boolean

    val items: List<ItemEntry>?
}
