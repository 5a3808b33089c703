package app.core

/**
 * Builds the prepend hint flow from the snapshot state while holding the state lock,
 * then collects it as [PageLoadType.PREPEND] hints.
 */
internal suspend fun WatchedItemsFetcher<Any, Any>.HintConsumerCoroutine() {
    val holder = stateHolder
    val mutex = holder.mutex
    // The lock covers only reading state and building the flow; hints are collected after
    // unlocking.
    mutex.lock()
    val hints = try {
        val state = holder.state
        OnStartFlow(PrependStartAction(state, null), asConsumingFlow(state.prependChannel))
    } finally {
        mutex.unlock(null)
    }
    collectHints(hints, PageLoadType.PREPEND)
}
