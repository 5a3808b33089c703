package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class SimpleActorOffer(val actor: SimpleActor<Any>) {

    /**
     * Consumes queued messages until none remain. Throws if the actor's scope
     * is no longer active.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Requires at least one pending message; the loop then processes one message per pass and
        // stops when the counter reaches zero.
        check(actor.remaining.get() > 0)

        do {
            val selected = actor.storageManager.coroutineContext
            // Throws CancellationException before receiving if the storage manager's context has
            // been cancelled.
            selected.ensureActive()
            val fn = actor.consumer
            val channel = actor.actorChannel
            val res = channel.receive()
            fn(res)
        } while (actor.remaining.decrementAndGet() != 0)
    }
}
