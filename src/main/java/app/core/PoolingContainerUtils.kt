package app.core

import android.view.View
import androidx.core.view.allViews

/**
 * Contains helper methods that can be used to dispose items used in Android
 * view pooling containers.
 */
object PoolingContainerUtils {

    internal val listenerHolderTag = R.id.pooling_container_listener_holder_tag

    /**
     * Disposes all pooling container listeners registered on this view and all its descendants.
     */
    fun disposePoolingListeners(view: View) {
        // Iterate over the view and all its descendants
        for (innerView in view.allViews.asIterable()) {
            // A view without a holder gets an empty one attached, so later lookups on it find it.
            val holder = innerView.getTag(listenerHolderTag) as PoolingListenerHolder?
                ?: PoolingListenerHolder().also { innerView.setTag(listenerHolderTag, it) }
            // Dispose the listeners in reversed order
            for (index in holder.listeners.lastIndex downTo 0) {
                holder.listeners[index].dispose()
            }
        }
    }

    internal val isPoolingTag = R.id.is_pooling_container_tag
}
