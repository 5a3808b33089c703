/*
 * Reacts to each emitted category by clearing the filter holder's selection, opening the category
 * through the view model and resetting the scroll, then updating the header, view model and strip
 * adapter according to the category type. Channel categories also store the selection on the
 * fragment, show the channel list and refresh and select channels, while genre categories only
 * select the genre in the header and refilter the strip.
 */
package cz.obvano.dashboard.ui.homepageFragment

import android.view.View
import app.core.ByteEscaper
import kotlinx.coroutines.flow.FlowCollector
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.HomepageFilterItem.Category.CategoryType

/**
 * Reacts to the currently selected homepage category.
 */
class CategorySelectionCollector<T>(private val homepage: HomepageFragment) : FlowCollector<T> {
    /**
     * The value is cast to a nullable category, so a non-category emission throws, and null
     * returns before any side effect.
     */
    override suspend fun emit(value: T) {
        (value as HomepageFilterItem.Category?).let { category ->
            if (category == null) return@let
            // These three steps run for every non-null category, including types matched by
            // neither branch.
            homepage.viewModel.filterHolder.clearSelection()
            homepage.viewModel.openCategory(ByteEscaper.findNavController(homepage), category)
            homepage.resetScroll()
            when (category.type) {
                CategoryType.TV_CHANNEL -> {
                    homepage.binding.dashboardFilterHeader.setNewCategory(category)
                    homepage.viewModel.updateCategory(category)
                    homepage.selectedCategory = category
                    // With no strip adapter, filtering is skipped; otherwise it uses the view
                    // model's current genre value.
                    homepage.stripAdapter?.applyCategoryFilter(
                        filterType = category.type,
                        selectedGenre = homepage.viewModel.selectedGenre.value
                    )

                    homepage.binding.channelRv.visibility = View.VISIBLE
                    homepage.viewModel.refreshChannels()
                    homepage.viewModel.selectChannelCategory(category.id2)
                }

                CategoryType.GENRE -> {
                    // Unlike the channel branch, this leaves the selected category field and
                    // channel list visibility unchanged.
                    homepage.binding.dashboardFilterHeader.selectGenre(category.id2)
                    homepage.viewModel.updateCategory(category)
                    homepage.stripAdapter?.applyCategoryFilter(
                        filterType = category.type,
                        selectedGenre = homepage.viewModel.selectedGenre.value
                    )
                }

                else -> Unit
            }
        }
    }
}
