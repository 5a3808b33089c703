/*
 * Sealed search-state base: toString shows the Visibility's displayName, and subclasses define
 * matching and inversion.
 */
package app.core

sealed class SearchState {

    abstract val label: String
    abstract val state: Visibility

    override fun toString(): String {
        return state.displayName
    }

    abstract fun matches(query: SearchQuery.Options, context: SearchContext, item: SourceMarker): Boolean
    abstract fun inverse(): SearchState
}
