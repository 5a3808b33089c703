/*
 * Takes each list emitted by a flow and gives it to the detail fragment's person adapter as one
 * static PagedContent page with no-op UI and hint receivers. If the fragment's adapter is null
 * when a list arrives, that list is dropped.
 */
package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ContentListCollector<T>(
    val fragment: AbstractDetailFragment
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        val adapter = fragment.personAdapter
        if (adapter != null) {
            // Wrap the list as a single static page and hand it to the adapter's differ
            val pagingData = PagedContent(
                SingleEventFlow(PageUpdate.FullList(value, null, null)),
                PagedContent.NOOP_UI_RECEIVER,
                PagedContent.NOOP_HINT_RECEIVER,
                CachedListEvent(value)
            )
            val differ = adapter.differ
            // The submission count goes up before the presenter collects the page.
            differ.submissionCount.incrementAndGet()
            val presenter = differ.presenter
            presenter.collectRunner.runExclusive(0) {
                presenter.collectFrom(pagingData)
            }
        }
    }
}
