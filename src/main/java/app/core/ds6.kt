/*
 * Declares a resumable callback. resume delivers a result outright, while tryResume takes a key
 * and returns a Boolean.
 */
package app.core

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.CoroutineContext

public interface ds6<in T> {
    public val context: CoroutineContext

    public fun invokeOnCancellation(handler: DisposableHandle)

    public fun resume(result: Any?)

    public fun tryResume(key: Any?, result: Any?): Boolean
}
