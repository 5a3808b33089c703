/*
 * Fills GenresAdapter with five placeholder entries, submitted as one static page on the adapter's
 * lifecycle.
 */
package cz.obvano.core.adapters

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import shared.PageData
import shared.PageUpdate
import shared.PlaceholderEntry
import shared.SingleValueStream
import shared.StaticPageSnapshot

/** Submits a fixed list of placeholder entries shown while genres load. */
class GenresInitializer(val adapter: GenresAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = adapter.lifecycle
        val placeholders = listOf(
            PlaceholderEntry(),
            PlaceholderEntry(),
            PlaceholderEntry(),
            PlaceholderEntry(),
            PlaceholderEntry()
        )
        // The same list backs both the single update and the snapshot, so the adapter's items and
        // its snapshot agree; any later submitData from the genre load replaces this page.
        adapter.submitData(
            lifecycle,
            PageData(
                SingleValueStream(PageUpdate.StaticList(placeholders, null, null)),
                PagingData.uiReceiver,
                PagingData.hintReceiver,
                StaticPageSnapshot(placeholders)
            )
        )
    }
}
