package app.core

class ArrayFlow (
    private val items: Array<Any>
) : Flow<Any> {
    /**
     * Emits in array order. An empty array completes without emitting.
     */
    override suspend fun collect(collector: ValueEmitter) {
        for (item in items) collector.emit(item)
    }
}
