/*
 * Acts as a three-argument callback: it wraps an id, a name and an optional genre as a TV-channel
 * Category, then posts that category and the HOME filter to the fragment's view model.
 */
package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment

class CategoryPickHandler(
    val fragment: LiveBroadcastFragment
) : Function3<String, String, String?, Unit> {

    override fun invoke(
        id: String,
        name: String,
        genre: String?
    ) {
        val selectedCategory = HomepageFilterItem.Category(
            id,
            name,
            HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
            genre
        )

        fragment.viewModel.filteringCategory.post(selectedCategory)
        fragment.viewModel.currentFilter.post(FilterType.HOME)
    }
}
