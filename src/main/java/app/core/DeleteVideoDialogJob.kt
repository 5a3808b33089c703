/*
 * Records the video name as deleted in the fragment's binding, clears the selection, reloads
 * content for that name, then starts DeleteVideoAction in the view lifecycle scope.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class DeleteVideoDialogJob(
    private val fragment:AbstractDetailFragment,
    private val videoName: String) {

    suspend operator fun invoke() {
        fragment.binding.deletedVideos.add(videoName)
        fragment.binding.selectedVideo.setValue(null)
        fragment.loadContent(videoName)
        // The started job gets a reference to itself
        var deferred = Ref.ObjectRef<Job>()
        // The job is tied to the view's lifecycleScope, so it is cancelled when the fragment's
        // view is destroyed; invoke returns without awaiting it.
        deferred.element = fragment.viewLifecycleOwner.lifecycleScope.async(
            block = DeleteVideoAction(fragment, deferred, null)
        )
    }
}
