package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger

/**
 * An actor that handles its messages one at a time in the scope it was made in (androidx.datastore's
 * SimpleActor): messages wait in [actorChannel], [remaining] counts those not handled yet, and
 * [consumer] handles each (SimpleActorOffer is its loop).
 */
class SimpleActor<T>(
    val storageManager: CoroutineScope,
    val consumer: suspend (T) -> Unit
) {
    val actorChannel = Channel<T>(Channel.UNLIMITED)

    val remaining = AtomicInteger(0)
}
