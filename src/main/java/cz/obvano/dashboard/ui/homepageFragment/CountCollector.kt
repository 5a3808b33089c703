package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.flow.FlowCollector

// lambda: count badge — shows the emitted number on the badge view
class CountCollector(private val fragment: HomepageFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val intValue = value
        // Each emitted count replaces the number shown on the badge.
        fragment.binding.notifications.setNumber(intValue)
    }

}
