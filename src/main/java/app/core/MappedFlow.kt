package app.core

/**
 * Lazily transforms each collected item using a caller-supplied function.
 *
 * The [upstream] flow is only collected when this flow is collected,
 * and values are emitted in order.
 */
class MappedFlow(
    private val transform: BinaryFunction,
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: ValueEmitter) {
        // Nothing upstream runs until this flow is collected. Each value is transformed before it
        // reaches the downstream collector.
        upstream.collect(MappedFlowCollector(transform, collector))
    }
    
    private class MappedFlowCollector(
        private val transform: BinaryFunction,
        private val collector: ValueEmitter
    ) : ValueEmitter {
        /**
         * Every upstream value must be a PagingItem, otherwise the cast throws and collection
         * fails.
         */
        override suspend fun emit(value: Any) = collector.emit((value as PagingItem).map(transform))
    }
}
