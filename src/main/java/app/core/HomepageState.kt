package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannel
import cz.obvano.domain.model.Strip

/**
 * A pending request for the homepage (from a deeplink or another screen); the homepage handles it
 * once and clears it.
 */
sealed class HomepageState {
    data class CategorySelected(val category: HomepageFilterItem.Category) : HomepageState()
    data class ChannelSelected(val channel: LiveChannel?, val position: Int, val extra: Any?) : HomepageState()
    data class SectionSelected(val section: HomepageFilterItem.Section) : HomepageState()
    data class OpenSeries(val slug: String) : HomepageState()
    data class OpenMovie(val slug: String) : HomepageState()
    data class OpenStripBySlug(val slug: String) : HomepageState()
    data class OpenLive(val argument: String?) : HomepageState()
    data class OpenStrip(val strip: Strip?) : HomepageState()
}
