package app.core

/**
 * Tells whether an item id is one a stash view wants (StashHasAnyFilter keeps a stash holding any).
 */
fun interface StashFilter {
    fun includes(id: String): Boolean
}
