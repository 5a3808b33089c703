/*
 * Orders two search states by ChronologicalOrder, treating a null comparison result as equal.
 */
package app.core

object ChronologicalComparator : Function2<SearchState, SearchState, Int> {
    override fun invoke(otherState: SearchState, otherState2: SearchState): Int {
        return ChronologicalOrder.compare(otherState, otherState2) ?: 0
    }
}
