/*
 * Declares a resolver that turns an AbstractTypeBase into a ListItem and reports whether it is
 * available.
 */
package app.core

interface TypeResolver {
    val isAvailable: Boolean
    fun resolveType(type: AbstractTypeBase): ListItem
}
