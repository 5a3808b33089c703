package app.core

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate

/**
 * An [View.OnAttachStateChangeListener] that restarts the image request when the view is
 * attached to the window and disposes it when the view is detached.
 */
internal class ViewRequestTracker(val view: View) : View.OnAttachStateChangeListener {

    var request: ViewRequestDisposable? = null
    var job: ErrorReportingCoroutine? = null
    var delegate: ViewTargetRequestDelegate? = null
    var attached: Boolean = false

    /** Return the existing [ViewRequestDisposable] for [view] updated with [requestDelegate], or a new one. */
    @Synchronized
    fun obtainRequest(requestDelegate: DeferredImageResult): ViewRequestDisposable {
        // Reuse the previous request if we can.
        val request = request
        // A request is reused only on the main thread after an attach; clearing attached means a
        // second call needs another attach.
        if (request != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            this.attached = false
            request.job = requestDelegate
            return request
        }

        // Otherwise cancel the pending job and create a new request.
        job?.cancel(null)
        // Cleared so a later call does not cancel the same job again.
        job = null
        return ViewRequestDisposable(view, requestDelegate).also { this.request = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        // Without a delegate, attaching does nothing.
        val delegate = delegate ?: return
        attached = true
        delegate.c.enqueue(delegate.d)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val delegate = delegate ?: return
        delegate.g.cancel(null)
        val target = delegate.e
        // The target is removed as an observer only when it is a LifecycleListener; the delegate
        // itself always is.
        if (target is LifecycleListener) {
            delegate.f.removeObserver(target)
        }
        delegate.f.removeObserver(delegate)
    }
}
