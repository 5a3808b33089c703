package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannel as Channel
import cz.obvano.domain.model.Strip

/** The state holder the deeplink resolution works on. */
typealias TargetDeeplinkHandler = StateHolder2

/**
 * A pending request for the homepage (from a deeplink or another screen); the homepage handles it
 * once and clears it.
 */
sealed class HomepageState {
    open class CategorySelected(val category: HomepageFilterItem.Category) : HomepageState()
    open class ChannelSelected(val channel: Channel?, val position: Int, val extra: Any?) : HomepageState()
    open class SectionSelected(val section: HomepageFilterItem.Section) : HomepageState()
    open class OpenSeries(val slug: String) : HomepageState()
    open class OpenMovie(val slug: String) : HomepageState()
    open class OpenStripBySlug(val slug: String) : HomepageState()
    open class OpenLive(val argument: String?) : HomepageState()
    open class OpenStrip(val strip: Strip?) : HomepageState()
}

/**
 * The homepage requests as the deeplink resolution ([DeeplinkProcessJob]) builds them, each one a
 * kind of the homepage's [HomepageState].
 */
object DeeplinkTarget {
    /** A section link ("serialy", "filmy", "deti", "zpravy"). */
    class Section(section: HomepageFilterItem.Section) : HomepageState.SectionSelected(section)

    /** "filmy/<slug>": a movie. */
    class FilmsFilter(filter: String) : HomepageState.OpenMovie(filter)

    /** "serialy/<slug>": a series. */
    class SeriesFilter(filter: String) : HomepageState.OpenSeries(filter)

    /** "zanry/<genre>": a genre category. */
    class Category(category: HomepageFilterItem.Category) : HomepageState.CategorySelected(category)

    /** "kanaly/<id>": a TV channel category, by the channel strip item's id and title. */
    class Channel(id: String, title: String, path: String) :
        HomepageState.CategorySelected(HomepageFilterItem.Category(id, title, HomepageFilterItem.Category.CategoryType.TV_CHANNEL, path))

    /** "zive/<channel>": the live screen on that channel. */
    class LiveChannel(param: String) : HomepageState.OpenLive(param)

    /** "strip/<slug>": a strip's detail by its slug. */
    class StripRedirect(slug: String) : HomepageState.OpenStripBySlug(slug)

    /** Any other link: the strip's own detail. */
    class Default(strip: Strip) : HomepageState.OpenStrip(strip)
}
