package app.core

interface PlayerState {
	/**
	 * Nullable, so implementations may have no source attached.
	 */
	val dataSource: PlayerSource?
	val isLive: Boolean
}
