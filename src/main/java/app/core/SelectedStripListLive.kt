package app.core

import androidx.lifecycle.MutableLiveData
import cz.obvano.domain.model.HomepageFilterItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home tab's filter as another tab asks for it (the Mine tab's TV guide, channel and section
 * requests): the category or section to open with, and a request to clear the filters.
 */
class SelectedStripListLive {
    /** The category or section picked last; null when none is asked for. */
    val selectedCategory = MutableStateFlow<HomepageFilterItem?>(null)

    /** Set when the home tab should drop its filters. */
    val event = MutableLiveData<Unit>()

    /** Asks for the channels of [category]. */
    fun loadCurrentChannels(category: HomepageFilterItem.Category) {
        selectedCategory.value = category
    }

    fun send(category: HomepageFilterItem.Category) = loadCurrentChannels(category)

    fun post(category: HomepageFilterItem.Category) = loadCurrentChannels(category)

    fun select(category: HomepageFilterItem.Category) = loadCurrentChannels(category)
}
