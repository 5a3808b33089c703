/*
 * A coroutine scope whose close cancels the Job in its context, so use blocks cancel its work when
 * they exit.
 */
package app.core

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
