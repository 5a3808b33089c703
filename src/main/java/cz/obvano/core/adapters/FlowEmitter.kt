/*
 * Receives each distinct refresh state from GenresLoader and runs GenresItemSuspendLambda for the
 * genres adapter on the UI dispatcher; the state itself is not passed on.
 */
package cz.obvano.core.adapters

import shared.CoroutineBuilders
import androidx.paging.CombinedLoadStates
import shared.UiDispatcher
import app.core.ValueEmitter

class FlowEmitter<T>(
    val adapter: GenresAdapter
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for any value that is not a CombinedLoadStates.
        val states = value as CombinedLoadStates
        CoroutineBuilders.withContext(
            UiDispatcher.dispatcher,
            GenresItemSuspendLambda(
                adapter
            ),
        )
    }

}
