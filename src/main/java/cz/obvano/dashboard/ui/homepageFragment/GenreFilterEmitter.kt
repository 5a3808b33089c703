/*
 * On each non-null emission, clears the filter holder's selection and navigates to the homepage
 * filter screen for the genre type. The emitted value is only checked for null and is not passed
 * on.
 */
package cz.obvano.dashboard.ui.homepageFragment

import app.core.ByteEscaper
import app.core.NavigationHelper
import app.core.ProceedToHomepageFilterDirections
import kotlinx.coroutines.flow.FlowCollector
import cz.obvano.domain.model.HomepageFilterItem.Category.CategoryType
import cz.obvano.domain.model.HomepageFilterItemWrapper

/**
 * Opens the genre filter screen with the available categories.
 */
class GenreFilterEmitter<T>(private val homepage: HomepageFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value.let { selection ->
            if (selection == null) return@let
            //navigate to genres
            homepage.viewModel.filterHolder.clearSelection()
            NavigationHelper.navigate(
                ByteEscaper.findNavController(homepage),
                ProceedToHomepageFilterDirections(
                    HomepageFilterItemWrapper(homepage.viewModel.filterData.value?.categories),
                    CategoryType.GENRE.name,
                    null,
                ),
                null,
            )
        }
    }
}
