/*
 * Holds a no-op completion handler on a FlowCollector receiver, taking an optional Throwable.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

private val cachedInCompletion: suspend FlowCollector<Any?>.(Throwable?) -> Unit = { }
