/*
 * Waits for a pre-draw pass that yields a size. It then unregisters itself and resumes the waiting
 * coroutine with that size. The resumed flag stops a second pass from resuming the coroutine
 * again.
 */
package app.core

import android.view.View
import android.view.ViewTreeObserver
import coil.size.Size
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ViewPreDrawListener(
    private val viewProvider: ViewHandle<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    private var resumed = false
    override fun onPreDraw(): Boolean {
        val view = getCurrentDrawResult(viewProvider)
        if (view != null) {
            // A dead observer can no longer remove listeners, so removal goes through the view's
            // current tree observer instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                viewProvider.view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!resumed) {
                resumed = true
                continuation.resume(view)
            }
        }
        return true // never cancel the drawing pass
    }
}
