/*
 * Exposes read-only list state: items, selection handler, status, available items and an isEmpty
 * flag.
 */
package app.core

interface ListState : SourceMarker {
	val items: List<AppRepositories>
	val selectionHandler: ClassName
	val status: ScopeContract
	val availableItems: AvailableItems
	val isEmpty: Boolean
}
