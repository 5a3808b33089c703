package app.core

/**
 * A simple (one-segment) name, the same as [ItemTitle].
 */
typealias SimpleName = ItemTitle
