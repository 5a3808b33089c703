@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine a producer runs in, sending into [channel]: kotlinx's channel coroutine,
 * started active and child of the parent context's job.
 */
abstract class ProducerBase<E>(parentContext: CoroutineContext, channel: Channel<E>) :
    ChannelCoroutine<E>(parentContext, channel, true, true)
