package app.core

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

data class ViewDrawAwaiter<T: View>(
    override val view: T, override val isBound: Boolean
) : ViewHandle<T> {
    /**
     * Returns at once when takeUnlessDrawn gives a value, otherwise suspends until the next
     * pre-draw.
     */
    override suspend fun size() = takeUnlessDrawn() ?: suspendCancellableCoroutine { cont ->
        val vto = view.viewTreeObserver
        val listener = AwaitDrawListener(this, vto, cont)
        vto.addOnPreDrawListener(listener)
        // The listener is removed from the captured observer while it is alive, else from the view's current one.
        cont.invokeOnCancellation {
            (if (vto.isAlive) vto else view.viewTreeObserver).removeOnPreDrawListener(listener)
        }
    }
}
