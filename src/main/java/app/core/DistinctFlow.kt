package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T : Any>(
    private val upstream: Flow<T>,
    private val keySelector: (T) -> Any?,
    private val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Key state lives inside collect, so every collector starts fresh.
        var latestKey: Any? = UNINITIALIZED
        upstream.collect { value ->
            val key = keySelector(value)
            // Only keys are compared. A value is emitted when its key differs from the last
            // emitted one, and equivalent repeats are dropped.
            if (latestKey === UNINITIALIZED || !areEquivalent(latestKey, key)) {
                latestKey = key
                collector.emit(value)
            }
        }
    }
}

// Marks that no key has been seen yet, so the first value is always emitted.
private val UNINITIALIZED = Any()
