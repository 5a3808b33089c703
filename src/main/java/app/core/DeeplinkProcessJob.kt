/*
 * Routes one deeplink path to a homepage target. run checks the path against fixed prefixes in
 * order and builds the matching DeeplinkTarget. It writes that target into
 * targetHandler.homepageStateFlow, so observers of that flow react to the last value written. The
 * checks use startsWith, so the first matching branch wins, even when extra letters follow the
 * prefix without a slash. Branches that need a second segment return without writing anything when
 * it is missing, and the zanry and kanaly branches first look items up through the handler's use
 * cases.
 */
package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

/**
 * strip is used only by the else branch, as the Default target.
 */
class DeeplinkProcessJob(
    private val path: String?,
    private val targetHandler: TargetDeeplinkHandler,
    private val strip: Strip,
) {

    suspend fun run() {
        DebugLog.log("TargetDeeplinkHandler process() $path")
        when {
            // Null paths and paths starting with http are accepted but change nothing.
            path == null || path.startsWith("http") -> {
            }

            path.startsWith("filmy") -> {
                // limit = 2 keeps everything after the first slash as one segment: "filmy/a/b"
                // gives ["filmy", "a/b"], "filmy" alone gives one element so getOrNull(1) is null,
                // and "filmy/" gives an empty second segment that is passed on as an empty filter.
                val segments = path.split("/", limit = 2)
                val filmsFilter = segments.getOrNull(1)
                if (filmsFilter == null) {
                    // Without a filter segment the films section is selected instead, built from a
                    // fixed id, a localized title and fixed values.
                    val sectionValue = HomepageFilterItem.Section(
                        "section2",
                        targetHandler.context.getString(R.string.home_filter_section_films),
                        2,
                        false
                    )
                    targetHandler.homepageStateFlow.value = DeeplinkTarget.Section(sectionValue)
                } else {
                    targetHandler.homepageStateFlow.value = DeeplinkTarget.FilmsFilter(filmsFilter)
                }
            }

            path.startsWith("serialy") -> {
                // Same split and fallback as the filmy branch, but for the series section and
                // SeriesFilter.
                val segments = path.split("/", limit = 2)
                val seriesFilter = segments.getOrNull(1)
                if (seriesFilter == null) {
                    val sectionValue = HomepageFilterItem.Section(
                        "section1",
                        targetHandler.context.getString(R.string.home_filter_section_series),
                        3,
                        false
                    )
                    targetHandler.homepageStateFlow.value = DeeplinkTarget.Section(sectionValue)
                } else {
                    targetHandler.homepageStateFlow.value = DeeplinkTarget.SeriesFilter(seriesFilter)
                }
            }

            path.startsWith("zanry") -> {
                val segments = path.split("/", limit = 2)
                val categoryString = segments.getOrNull(1) ?: return
                // The cast is unchecked; a null list, or no item whose slug equals the segment,
                // ends the branch without touching the flow.
                val categories =
                    targetHandler.genresUseCase.fetch().data as List<StripItem>?
                val category = categories?.firstOrNull { item ->
                    item.slug == categoryString
                } ?: return

                // The full path, not just the slug, is stored in the category.
                targetHandler.homepageStateFlow.value = DeeplinkTarget.Category(
                    HomepageFilterItem.Category(
                        category.id,
                        category.title,
                        HomepageFilterItem.Category.CategoryType.GENRE,
                        path
                    )
                )
            }

            path.startsWith("kanaly") -> {
                val segments = path.split("/", limit = 2)
                val channelString = segments.getOrNull(1) ?: return
                // Channels are matched by id rather than by slug, unlike in the zanry branch.
                val channels =
                    targetHandler.channelsUseCase.fetch().data as List<StripItem>?
                val channel = channels?.firstOrNull { item ->
                    item.id == channelString
                } ?: return

                targetHandler.homepageStateFlow.value = DeeplinkTarget.Channel(
                    channel.id,
                    channel.title,
                    path
                )
            }

            path.startsWith("deti") -> {
                // Unlike the other sections, this one is built with its last argument true.
                val sectionValue = HomepageFilterItem.Section(
                    "section5",
                    targetHandler.context.getString(R.string.home_filter_section_kids),
                    4,
                    true
                )
                targetHandler.homepageStateFlow.value = DeeplinkTarget.Section(sectionValue)
            }

            path.startsWith("novinky") -> {
                val sectionValue = HomepageFilterItem.Section(
                    "section3",
                    targetHandler.context.getString(R.string.home_filter_section_news),
                    5,
                    false
                )
                targetHandler.homepageStateFlow.value = DeeplinkTarget.Section(sectionValue)
            }

            path.startsWith("moje") -> {
                // This branch selects a filter directly and leaves homepageStateFlow untouched.
                targetHandler.filterSelector.select(HomeFilter.Type.MINE)
            }

            path.startsWith("zive") -> {
                val segments = path.split("/", limit = 2)
                // Everything after the first slash is passed unchanged as the live channel
                // parameter.
                val param = segments.getOrNull(1) ?: return
                targetHandler.homepageStateFlow.value = DeeplinkTarget.LiveChannel(param)
            }

            path.startsWith("strip") -> {
                val segments = path.split("/", limit = 2)
                val param = segments.getOrNull(1) ?: return
                targetHandler.homepageStateFlow.value =
                    DeeplinkTarget.StripRedirect(param)
            }

            else -> {
                // Any other non-null, non-http path falls back to the strip given to the
                // constructor.
                targetHandler.homepageStateFlow.value = DeeplinkTarget.Default(strip)
            }
        }
    }
}
