/*
 * Collector whose emit throws the held throwable for any value.
 */
package app.core

class ThrowingCollector(val throwable: Throwable) : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {
        throw throwable
    }
}
