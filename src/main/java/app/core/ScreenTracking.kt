package app.core

import cz.obvano.domain.model.StripItem

/**
 * A screen view as the screens report it: the [screen] with its web-style [path], [title] and
 * content [group]; [owner] is the screen's navigation owner, which the tracker does not read.
 */
fun AnalyticsTracker2.trackScreen(owner: Any?, screen: AppScreen, path: String, title: String, group: String) {
    trackScreen(screen.analyticsId)
}

/**
 * A genre card's impression: the card at [position] of a strip laid out in [columns] with
 * [spanSize], under the page's active [filters].
 */
fun AnalyticsTracker2.trackGenreItem(item: StripItem, position: Int, columns: Int, spanSize: Int, filters: String?) {
    trackStripItemImpression(item, position, columns, spanSize, filters)
}
