package app.core

/** Name filters of scope queries: [ACCEPT_ALL] takes every name. */
object ItemScope {
    @JvmField
    val ACCEPT_ALL: (ItemTitle) -> Boolean = { true }
}
