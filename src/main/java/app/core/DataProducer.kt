/*
 * Adapts a lambda to CorruptionFallback, so a DataStore corruption error is answered with the data
 * the lambda builds from that exception.
 */
package app.core

import androidx.datastore.core.CorruptionException

class DataProducer<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionFallback<T> {
    override fun handle(e: CorruptionException): T {
        return produceNewData(e)
    }
}
