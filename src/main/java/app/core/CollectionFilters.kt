/*
 * Collects into a new ArrayList the items that are instances of klass; nulls never match.
 */
package app.core

object CollectionFilters {
    fun Iterable<*>.filterInstances(
        klass: Class<*>
    ): ArrayList<Any?> = filterTo(ArrayList()) {
        klass.isInstance(it)
    }
}
