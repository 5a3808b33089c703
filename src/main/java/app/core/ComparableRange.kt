package app.core

/**
 * Adds boundedness to ClosedRange and redeclares isEmpty as abstract.
 */
interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    fun isBounded(): Boolean

    override fun isEmpty(): Boolean
}
