/*
 * Handles a category pick on the Mine screen by sending a TV-channel category filter, then
 * switching the filter type to HOME, through the fragment's view model.
 */
package app.core

import app.core.HomeFilter.Type as FilterType
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.mine.ui.mineFragment.MineFragment

class MineCategoryFilterAction(private val fragment: MineFragment) : (String, String, String?) -> Unit {
    override fun invoke(id: String, name: String, slug: String?) {
        // The slug may be null and is passed through unchanged.
        fragment.viewModel.homepageFilterEvent.send(
            HomepageFilterItem.Category(
                id,
                name,
                HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
                slug,
            )
        )
        fragment.viewModel.filterTypeEvent.send(FilterType.HOME)
    }
}
