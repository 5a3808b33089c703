/*
 * Two-marker predicate that returns false for every pair.
 */
package app.core

object AlwaysFalseComparator : (SourceMarker, SourceMarker) -> Boolean {
    override fun invoke(first: SourceMarker, second: SourceMarker) = false
}
