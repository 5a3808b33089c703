/*
 * Collects download progress into DownloadProgressCollector only while the fragment's view is at
 * least STARTED.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ObserveContentOnStart(fragment: Fragment, detail: AbstractDetailFragment) {
    // Reading viewLifecycleOwner throws when the fragment has no view, so call this only while the
    // view exists.
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        detail.viewModel.downloadState.progressFlow.collect(DownloadProgressCollector(detail))
    }
}
