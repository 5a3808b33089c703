/*
 * Maps each AnalyticsTracker3 tab to its bottom-navigation item id and selects that item on the
 * MainActivity.
 */
package app.core

import cz.obvano.app.R
import cz.obvano.app.ui.mainActivity.MainActivity

internal fun MainActivity.selectNavigationTab(tab: AnalyticsTracker3.Tab) {
    binding.bottomNavigation.selectedItemId = when (tab) {
        AnalyticsTracker3.Tab.HOME -> R.id.nav_dashboard
        AnalyticsTracker3.Tab.MINE -> R.id.nav_mine
        AnalyticsTracker3.Tab.LIVE -> R.id.nav_live
        AnalyticsTracker3.Tab.SEARCH -> R.id.nav_search
    }
}
