/*
 * Exposes the player's data source, which may be null, and an isLive flag.
 */
package app.core

interface PlayerState {
	val dataSource: PlayerDataSource?
	val isLive: Boolean
}
