package app.core

/** Forwards [RecyclerItemListener] calls to the wrapped [WaitingContinuation]. */
class ChannelForwarder<E>(
    @JvmField val continuation: WaitingContinuation<ReceiveResult<E>>
) : RecyclerItemListener {

    override fun onCancelled(item: ItemSegment<*>, holder: Int) {
        // Passes the same item and holder through unchanged.
        continuation.onCancelled(item, holder)
    }
}
