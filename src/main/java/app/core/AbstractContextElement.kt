package app.core

/**
 * Base of context elements, keyed by their key: the standard AbstractCoroutineContextElement.
 */
typealias AbstractContextElement = kotlin.coroutines.AbstractCoroutineContextElement
