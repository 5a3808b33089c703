/*
 * Loads content strips and then channels from the view model's repositories, one after the other.
 * Missing data counts as an empty list. It builds six fixed bottom-sheet sections, combines
 * channels and genres into one category list for pendingNavState, and publishes the channels again
 * as LiveChannel entries in liveChannelsState. Both states are set only after both fetches
 * complete.
 */
package app.core

import cz.obvano.domain.model.DashboardFilterData
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.LiveChannel

class DashboardFilterInitializer(val viewModel: HomepageViewModel) {

    suspend fun invokeSuspend() {
        val contentStrips = viewModel.contentRepository.fetch().data ?: emptyList()
        val contentCategories = contentStrips.map { strip ->
            HomepageFilterItem.Category(
                id2 = strip.itemId,
                name2 = strip.itemTitle,
                type = HomepageFilterItem.Category.CategoryType.GENRE,
                slug = strip.slug
            )
        }

        // The list order is not the priority order. For example, the series section (priority 3)
        // comes before films (priority 2). Only section5 has isKids set to true.
        val bottomSheetSections = listOf(
            HomepageFilterItem.Section(
                id2 = "section0",
                name2 = viewModel.context.getString(R.string.bottom_sheet_home),
                priority = 1,
                isKids = false
            ),
            HomepageFilterItem.Section(
                id2 = "section1",
                name2 = viewModel.context.getString(R.string.home_filter_section_series),
                priority = 3,
                isKids = false
            ),
            HomepageFilterItem.Section(
                id2 = "section2",
                name2 = viewModel.context.getString(R.string.home_filter_section_films),
                priority = 2,
                isKids = false
            ),
            HomepageFilterItem.Section(
                id2 = "section5",
                name2 = viewModel.context.getString(R.string.home_filter_section_kids),
                priority = 4,
                isKids = true
            ),
            HomepageFilterItem.Section(
                id2 = "section3",
                name2 = viewModel.context.getString(R.string.home_filter_section_news),
                priority = 5,
                isKids = false
            ),
            HomepageFilterItem.Section(
                id2 = "section4",
                name2 = viewModel.context.getString(R.string.home_filter_category_title),
                priority = 6,
                isKids = false
            )
        )

        // Each entry keeps the id, name, slug and GENRE type of the strip category it came from.
        val genreCategories = contentCategories.map { cat ->
            HomepageFilterItem.Category(
                id2 = cat.id2,
                name2 = cat.name2,
                type = HomepageFilterItem.Category.CategoryType.GENRE,
                slug = cat.slug
            )
        }

        val channels = viewModel.channelRepository.fetch().data ?: emptyList()

        // TV channels come first, followed by the genre categories
        viewModel.pendingNavState.value = DashboardFilterData(
            sections = bottomSheetSections,
            categories = channels.map { ch ->
                HomepageFilterItem.Category(
                    id2 = ch.itemId,
                    name2 = ch.itemTitle,
                    type = HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
                    slug = ch.slug
                )
            } + genreCategories
        )

        // A missing playId or colour logo becomes an empty string. A missing white logo stays
        // null, and every channel starts inactive.
        viewModel.liveChannelsState.value = channels.map { ch ->
            LiveChannel(
                id2 = ch.itemId,
                playId = ch.playId ?: "",
                name2 = ch.itemTitle,
                logoFull = ch.additionals?.logoColorPng ?: "",
                logoWhiteTransparent = ch.additionals?.logoWhitePng,
                isActive = false
            )
        }
    }
}
