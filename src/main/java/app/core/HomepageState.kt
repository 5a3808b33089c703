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
    open class CategorySelected(val category: HomepageFilterItem.Category) : Filter(category)
    open class ChannelSelected(val channel: Channel?, val position: Int, val extra: Any?) : HomepageState()
    open class SectionSelected(val section: HomepageFilterItem.Section) : Section(section)
    open class OpenSeries(val slug: String) : Series(slug)
    open class OpenMovie(val slug: String) : Movie(slug)
    open class OpenStripBySlug(val slug: String) : Shelf(slug)
    open class OpenLive(val argument: String?) : Epg(argument)
    open class OpenStrip(strip: Strip?) : StripDetail(strip)

    // The same requests under the names the Mine tab (MineFragment) handles them by.
    sealed class Filter(val channels: HomepageFilterItem.Category) : HomepageState()
    /** A TV channel category by its id, name and slug; no request of this kind is issued yet. */
    sealed class TvChannel(val channels: String, val categoryId: String, val categoryName: String?) : HomepageState()
    sealed class Section(val category: HomepageFilterItem.Section) : HomepageState()
    sealed class Series(val tiledlistAction: String) : HomepageState()
    sealed class Movie(val tiledlistAction: String) : HomepageState()
    sealed class Shelf(val shelf: String) : HomepageState()
    sealed class Epg(val epgBundle: String?) : HomepageState()
    sealed class StripDetail(val strip: Strip?) : HomepageState()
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
