package app.core

/**
 * Sort direction.
 */
enum class SortOrder {
    /**
     * ASC puts the smallest first, and DESC puts the largest first.
     */
    ASC,
    DESC
}
