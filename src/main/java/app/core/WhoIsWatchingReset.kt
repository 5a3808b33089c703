/*
 * When invoked, sets the given fragment's profileToDelete to null.
 */
package app.core

import cz.obvano.profile.ui.whoIsWatchingFragment.WhoIsWatchingFragment

private class WhoIsWatchingReset(
    private val fragment: WhoIsWatchingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.profileToDelete = null
    }
}
