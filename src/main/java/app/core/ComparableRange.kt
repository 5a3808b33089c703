package app.core

/**
 * Adds boundedness to ComparableRange2 and redeclares isEmpty as abstract.
 */
interface ComparableRange<T : Comparable<T>> : ComparableRange2<T> {
    fun isBounded(): Boolean

    override fun isEmpty(): Boolean
}
