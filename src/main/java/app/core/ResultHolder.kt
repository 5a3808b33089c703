/*
 * Holds a flow together with its buffer capacity, overflow policy and coroutine context. The
 * internal constructor limits creation to this module.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class ResultHolder<T> internal constructor(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    flow: Flow<T>
) {
    @JvmField
    val flow: Flow<T> = flow

    @JvmField
    val capacity: Int = capacity

    @JvmField
    val onBufferOverflow: BufferOverflow = onBufferOverflow

    @JvmField
    val context: CoroutineContext = context
}
