package app.core

/**
 * An item that can be incomplete; incomplete ones are filtered out.
 */
interface FilterItem {
    fun isComplete(): Boolean
}
