/*
 * Chooses which viewport hints reach a collector for the state entry keyed by generationKey. Under
 * the generations mutex it reads that entry. Once the entry is COMPLETE it emits nothing.
 * Otherwise it resets any non-error state to INCOMPLETE and forwards the snapshot's hint flow for
 * that key, wrapped in a GenerationalHintFlow.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.withLock

class GenerationalHintsFlatMap(
    private val snapshot: PageFetcherSnapshot,
    private val generationKey: LoadType
) {
    suspend operator fun FlowCollector<Any?>.invoke(viewportHint: Int) {
        val generations = snapshot.generations
        val hints: Flow<Any?> = generations.mutex.withLock {
            val state = generations.state
            if (state.currentValue.get(generationKey) == GenerationState.NotLoading.COMPLETE) emptyFlow<Nothing>()
            else {
                // An Error state is left as it is; only other non-complete states are overwritten
                // with INCOMPLETE.
                if (state.currentValue.get(generationKey) !is GenerationState.Error)
                    state.currentValue.setValue(generationKey, GenerationState.NotLoading.INCOMPLETE)
                // Null means hints should be forwarded, so the elvis below builds the hint flow.
                null
            }
        } ?: GenerationalHintFlow(
            // the first generation keeps the replayed hint, later ones skip it
            snapshot.hintFlows.get(generationKey).drop(if (viewportHint == 0) 0 else 1),
            viewportHint
        )
        emitAll(hints)
    }
}
