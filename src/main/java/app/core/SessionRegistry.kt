package app.core

/**
 * A node holding the nodes registered under it.
 */
interface SessionRegistry {
    val items: List<SessionRegistry>
}
