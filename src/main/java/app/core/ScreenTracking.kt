package app.core

/**
 * A screen view as the screens report it: the [screen] with its web-style [path], [title] and
 * content [group]; [owner] is the screen's navigation owner, which the tracker does not read.
 */
fun AnalyticsTracker2.trackScreen(owner: Any?, screen: AppScreen, path: String, title: String, group: String) {
    trackScreen(screen.analyticsId)
}
