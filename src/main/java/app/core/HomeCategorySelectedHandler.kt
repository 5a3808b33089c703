/*
 * Posts the chosen category to the mine fragment's view model, then switches its filter selection
 * to the home type.
 */
package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.mine.ui.mineFragment.MineFragment

class HomeCategorySelectedHandler(private val fragment: MineFragment) : (HomepageFilterItem.Category) -> Unit {
    override fun invoke(category: HomepageFilterItem.Category) {
        fragment.viewModel.categorySelected.post(category)
        fragment.viewModel.filterSelected.post(HomeFilter.Type.HOME)
    }
}
