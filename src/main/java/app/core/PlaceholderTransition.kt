/*
 * Names three moves between items and placeholders, including repositioning a placeholder.
 */
package app.core

internal enum class PlaceholderTransition {
    ITEM_TO_PLACEHOLDER,
    PLACEHOLDER_TO_ITEM,
    PLACEHOLDER_POSITION_CHANGE
}
