/*
 * Callbacks for insertions, removals and moves of positioned item ranges.
 */
package app.core

interface RangeUpdateListener {
    fun onInserted(startPosition: Int, itemCount: Int)

    fun onRemoved(startPosition: Int, itemCount: Int)

    fun onMoved(fromPosition: Int, toPosition: Int)
}
