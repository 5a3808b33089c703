package app.core

/**
 * A source of pages keyed by Key.
 */
interface PagingBridge<Key : Any, Value : Any>
