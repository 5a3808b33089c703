package app.core

/**
 * A stash of downloaded items as its filters see it: the ids of the items it holds.
 */
interface StashState {
    val ids: List<String>
}
