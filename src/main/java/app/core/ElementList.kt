package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Combines CoroutineScope and SendChannel and adds no members of its own.
 */
public interface ElementList<in E> : CoroutineScope, SendChannel<E> {
}
