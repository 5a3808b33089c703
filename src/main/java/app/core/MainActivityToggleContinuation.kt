/*
 * Applies the given flag to the main activity's bottom bar visibility, passing false as the second
 * argument.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

internal class MainActivityToggleContinuation(private val activity: MainActivity, val type: Boolean) {
    suspend operator fun invoke() {
        activity.updateBottomBarVisibility(type, false)
    }
}
