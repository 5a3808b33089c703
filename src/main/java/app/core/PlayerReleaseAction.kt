/*
 * Callable passing owner.listener to player.g; a null player skips it.
 */
package app.core

private class PlayerReleaseAction(private val owner: PlayerOwner): () -> Unit {

	override fun invoke() {
		owner.player?.g(owner.listener)
	}
}
