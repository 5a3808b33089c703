/*
 * Applies each downloads list to the fragment. A null emission is ignored and leaves the screen
 * unchanged. An empty list shows the empty layout and hides delete-all, and every non-null list
 * goes to the adapter.
 */
package cz.obvano.mine.ui.downloadedFragment

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import cz.obvano.domain.model.DownloadedMedia
import app.core.R

class DownloadsCollector(private val fragment: DownloadedFragment) :
    FlowCollector<List<DownloadedMedia>?> {
    override suspend fun emit(it: List<DownloadedMedia>?) {
        it ?: return
        fragment.binding.emptyLayout.isVisible = it.isEmpty()
        fragment.toolbarBinding.toolbar.menu.findItem(R.id.delete_all)?.isVisible = it.isNotEmpty()
        fragment.adapter.submitList(it)
    }
}
