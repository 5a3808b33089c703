package app.core

import cz.obvano.domain.model.HomepageFilterItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The homepage filter picked elsewhere (the filter sheet, a deeplink): the homepage collects the
 * category and the section and clears the selection once applied.
 */
class HomepageFilterHolder {
    val categoryFlow = MutableStateFlow<HomepageFilterItem.Category?>(null)
    val sectionFlow = MutableStateFlow<HomepageFilterItem.Section?>(null)

    fun clearSelection() {
        categoryFlow.value = null
        sectionFlow.value = null
    }
}
