/*
 * Builds a media data source for each request: an HTTP source with a fresh bandwidth listener,
 * wrapped with one buffer pool shared by every source, then wrapped in a default source.
 */
package app.core

import android.content.Context

class AdDataSourceFactory(
    val context: Context,
    val userAgent: String
) : MediaDataSource.Factory {

    val bufferPool = BufferPool(21)

    override fun createDataSource(): MediaDataSource {
        val listener = BandwidthListener()
        val httpDataSource = HttpMediaDataSource(userAgent, 8000, 8000, listener)

        val pooledSource = BufferPoolDataSource(httpDataSource, bufferPool)
        return DefaultMediaDataSource(context, pooledSource)
    }
}
