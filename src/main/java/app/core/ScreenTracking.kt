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

/** A tap on a small strip card at [position] of the strip in [row] of [section], under [filters]. */
fun AnalyticsTracker2.trackStripContentClick(item: StripItem, position: Int, row: Int, section: Int, filters: String?) {
    trackStripClick(item, position, row, section, filters)
}

/** A small strip card's impression, with the same values as [trackStripContentClick]. */
fun AnalyticsTracker2.trackStripImpression(item: StripItem, position: Int, row: Int, section: Int, filters: String?) {
    trackStripItemImpression(item, position, row, section, filters)
}

/** A strip's first scroll: [strip] at [position] of the page, scrolled forward when [forward]. */
fun AnalyticsTracker2.trackStripOpen(strip: cz.obvano.domain.model.Strip, forward: Boolean, position: Int, index: Int, source: String) {
    trackStripImpression(strip, forward, position, index, source)
}

/** A large strip card's impression: the card at [position] of the strip in [sectionIndex] of [sectionId], under [filters]. */
fun AnalyticsTracker2.trackImpression(item: StripItem, position: Int, sectionId: Int, sectionIndex: Int, filters: String?) {
    trackStripItemImpression(item, position, sectionId, sectionIndex, filters)
}

/** A strip card's view: the card at [position] of a strip laid out in [span] with [spanSize], with the selection's [extraData]. */
fun AnalyticsTracker2.trackView(item: StripItem, position: Int, span: Int, spanSize: Int, extraData: String?) {
    trackStripItemImpression(item, position, span, spanSize, extraData)
}
