/*
 * Reloads the fragment's adapter with a new strip state on each event, and does nothing while the
 * adapter is null.
 */
package cz.obvano.mine.ui.continueWatchingFragment

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val fragment: ContinueWatchingFragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        fragment
            .adapter
            ?.loadStrips(fragment.pageViewModel.createStripState())
    }
}
