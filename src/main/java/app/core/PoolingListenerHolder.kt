package app.core

import kotlinx.coroutines.DisposableHandle

/**
 * The pooling-container listeners registered on one view, kept in the view's
 * pooling_container_listener_holder_tag; each is disposed when the container releases its views.
 */
class PoolingListenerHolder {
    val listeners = ArrayList<DisposableHandle>()
}
