/*
 * Re-emits the second element of each pair from the upstream, skipping pairs whose second element
 * is null.
 */
package app.core

class ConflatedEventFlow(private val upstream: ReadWriteValue) : Flow<Any> {
    override suspend fun collect(collector: ValueEmitter<Any>) {
        upstream.collect(object : ValueEmitter<Any?> {
            override suspend fun emit(value: Any?) {
                (value as Pair2<*, *>).second?.let { collector.emit(value = it) }
            }
        })
    }

}
