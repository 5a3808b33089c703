package app.core

/**
 * Forces the controls shown at once (set before a fullscreen switch, so they stay up through it); reads
 * whether they show.
 */
var VodDashboardFragment.forceController: Boolean
    get() = controller.isContentVisible
    set(value) {
        if (value) controller.setContentVisible(true, true)
    }

fun VodDashboardFragment.showController() = controller.setContentVisible(true, true)

/** Back from the player to browsing: the fullscreen player is left. */
fun VodDashboardFragment.showBrowse() = player.setFullscreen(false)
