/*
 * Applies a chosen homepage category to the search screen. It stores the category in the view
 * model and switches the filter type to HOME.
 */
package app.core

import app.core.HomeFilter.Type as FilterType
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.search.ui.searchFragment.SearchFragment

class CategoryFilterLambda(private val fragment: SearchFragment) : (HomepageFilterItem.Category) -> Unit {
    override fun invoke(homepageFilterItem: HomepageFilterItem.Category) {
        fragment.viewModel.selectedCategory.value = homepageFilterItem
        fragment.viewModel.filterType.value = FilterType.HOME
    }
}
