package app.core

import androidx.datastore.core.CorruptionException

/** Gives the data to use in place of data that could not be read. */
interface CorruptionFallback<T> {
    fun handle(e: CorruptionException): T
}
