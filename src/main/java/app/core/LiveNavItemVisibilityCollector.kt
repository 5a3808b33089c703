/*
 * Collects a boolean flow and hides the live item of the activity's bottom navigation when the
 * value is true, or shows it when the value is false.
 */
package app.core

import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class LiveNavItemVisibilityCollector (private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // If the menu has no live item, the safe call skips the update.
        activity.binding.bottomNavigation.menu.findItem(R.id.nav_live)?.isVisible = !value
    }
}
