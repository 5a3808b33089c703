/*
 * Tears down the tracker's delegate by cancelling its job, removing its lifecycle observers and
 * then clearing the reference; with no delegate set, it only clears the reference.
 */
package app.core

class ViewTargetDisposeCoroutine(
    private val manager: ViewRequestTracker
) {
    fun dispose() {
        manager.delegate?.let { delegate ->
            delegate.job.cancel(null)
            (delegate.target as? LifecycleObserverMarker)?.let { delegate.lifecycle.removeObserver(it) }
            delegate.lifecycle.removeObserver(delegate)
        }
        manager.delegate = null
    }
}
