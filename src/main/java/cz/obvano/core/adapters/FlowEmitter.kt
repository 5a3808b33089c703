package cz.obvano.core.adapters

import shared.CoroutineBuilders
import shared.LoadStateSet
import shared.UiDispatcher
import app.core.ValueEmitter

class FlowEmitter<T>(
    val adapter: GenresAdapter
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not a LoadStateSet.
        val states = value as LoadStateSet
        // The adapter work runs on the UI dispatcher.
        CoroutineBuilders.withContext(
            UiDispatcher.dispatcher,
            GenresItemSuspendLambda(
                adapter
            ),
        )
    }

}
