/*
 * A callable that, only while the player is alive, drops its broken-player dialog and releases its
 * controller.
 */
package app.core

import cz.obvano.core.player.PlayerBasedFragment

internal class PlayerReleaseAction2(val player: PlayerBasedFragment) : () -> Unit {
    override fun invoke() {
        if (player.isAlive()) {
            player.brokenPlayerDialog = null
            player.controller.release()
        }
    }
}
