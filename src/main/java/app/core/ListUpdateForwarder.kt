/*
 * Relays insert, change and remove notifications to the differ's update callback, dropping any
 * whose second argument is not positive.
 */
package app.core

/**
 * Forwards non-empty range updates to the target's update callback.
 */
class ListUpdateForwarder(private val target: ListDiffer<Any?>) :
    RangeUpdateListener {
    /**
     * For example, onInserted(5, 0) makes no callback.
     */
    override fun onInserted(position: Int, count: Int) {
        when (count > 0) {
            true -> {
                target.updateCallback.onInserted(position, count)
            }
        }
    }

    /**
     * Only the second argument is checked; a call with end 0 is dropped, and any start is passed
     * on with a null payload.
     */
    override fun onChanged(start: Int, end: Int) {
        when (end > 0) {
            true -> {
                target.updateCallback.onChanged(start, end, null)
            }
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        when (count > 0) {
            true -> {
                target.updateCallback.onRemoved(position, count)
            }
        }
    }
}
