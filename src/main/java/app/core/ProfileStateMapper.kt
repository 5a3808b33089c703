/*
 * Sets one load kind to idle in combined paging states and recombines them.
 */
package app.core

import androidx.paging.LoadStates

class ProfileStateMapper(
    val key: LoadKind,
    val owner: LoadStateTracker
) : LambdaBase(1), Function1<CombinedLoadStatus?, Any?> {
    override fun invoke(states: CombinedLoadStatus?): Any? {
        // Null input is treated as DEFAULT for both source and mediator before the update.
        val previousState = states?.source ?: LoadStates.DEFAULT
        val previousMediatorState = states?.mediator ?: LoadStates.DEFAULT
        val (newState, newMediatorState) = when (replaceSecond) {
            false -> previousState.modifyState(key, value) to previousMediatorState
            true -> previousState to previousMediatorState.modifyState(key, value)
        }
        return LoadStateTracker.combine(owner, states, newState, newMediatorState)
    }

    /**
     * Always false here, so only the source states change.
     */
    val replaceSecond: Boolean = false
    val value: LoadStatus = LoadStatus.Idle.DEFAULT
}
