/*
 * A predicate that keeps only the filter items that are not complete.
 */
package app.core

object IncompleteItemFilter : Function1<FilterItem, Boolean> {
    override fun invoke(it: FilterItem): Boolean = !it.isComplete()
}
