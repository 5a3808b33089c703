package app.core

import androidx.navigation.NavController

/** The screen views a tab reports when it opens. */
object TrackerDefaults {
    /** The opened [screen] with its path, title and section, through [tracker] from the screen's [navController]. */
    fun trackOpenEvent(tracker: AnalyticsTracker2, navController: NavController, screen: AppScreen, screenPath: String, screenTitle: String, section: String) =
        tracker.trackScreen(navController, screen, screenPath, screenTitle, section)
}
