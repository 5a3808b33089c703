/*
 * Opens the homepage filter screen from the homepage fragment. It passes the fragment's current
 * filter categories and the tapped category as navigation arguments.
 */
package app.core

import androidx.navigation.fragment.findNavController
import kotlin.Function1
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.HomepageFilterItemWrapper

class HomepageFilterHandler(
    val fragment: HomepageFragment,
) : Function1<HomepageFilterItem.Category?, Unit> {
    override fun invoke(category: HomepageFilterItem.Category?) {
        // A null category leaves both selected-item arguments null. If the filter data has not
        // loaded yet, the wrapper receives null categories.
        fragment.findNavController()
            .navigateTo(
                ProceedToHomepageFilterDirections(
                    items = HomepageFilterItemWrapper(
                        fragment.viewModel.filterData.value?.categories,
                    ),
                    selectedItemType = category?.type?.name,
                    selectedItem = category?.id2,
                ),
                null,
            )
    }
}
