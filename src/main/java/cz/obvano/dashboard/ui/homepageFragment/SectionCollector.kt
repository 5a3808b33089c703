package cz.obvano.dashboard.ui.homepageFragment

import cz.obvano.domain.model.HomepageFilterItem
import kotlinx.coroutines.flow.FlowCollector

// lambda: section filter change — applies the section filter and refreshes the stations repository
class SectionCollector(private val fragment: HomepageFragment) : FlowCollector<HomepageFilterItem.Section?> {
    override suspend fun emit(value: HomepageFilterItem.Section?) {
        val section = value
        // A null section is ignored, and the stations are not refreshed.
        if (section != null) {
            HomepageFragment.onFilterItemSelected(fragment, section)
            // This refresh runs only after the section filter has been applied.
            fragment.viewModel.stationsRepository.refresh()
        }
    }

}
