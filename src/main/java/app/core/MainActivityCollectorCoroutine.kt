/*
 * Passes the enabled and visible flags unchanged to the activity's bottom-bar visibility update.
 */
package app.core

import cz.obvano.app.ui.mainActivity.MainActivity

fun MainActivity.updateVisibilityFromCollector(enabled: Boolean, visible: Boolean) {
    updateBottomBarVisibility(enabled, visible)
}
