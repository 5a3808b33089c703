package app.core

/**
 * Type named by its callers only as a parameter or value type; it declares no members of its own.
 */
interface BrowseItemDiff
