/*
 * Ignores the emitted value and resets the homepage filters on every emission.
 */
package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadCollector<T>(private val homepageFragment: HomepageFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(homepageFragment) {
            resetFilters()
        }
    }
}
