package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx.coroutines' Dispatchers under their minified name: [b] is the IO dispatcher (the disk
 * cache's and the adapters' background work).
 */
object wr1 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
