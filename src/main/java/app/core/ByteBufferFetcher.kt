package app.core

import java.nio.ByteBuffer

/** A [Fetcher] that uses a [ByteBuffer] as the data source. */
internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        // The buffer is reset to position 0 even if the copy throws, not to its earlier position.
        // The cast to java.nio.Buffer calls the base position method.
        val input = try {
            val source = Buffer()
            source.write(buffer)
            source
        } finally {
            // Rewind so the buffer can be read again.
            (buffer as java.nio.Buffer).position(0)
        }

        val context = options.context
        return SourceResult(
            source = ImageSource(input, ContextSupplier(context), null),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )
    }

    /**
     * Accepts every ByteBuffer and never returns null.
     */
    class Factory : Fetcher.Factory<ByteBuffer> {
        override fun create(data: ByteBuffer, options: Options): Fetcher? {
            return ByteBufferFetcher(data, options)
        }
    }
}
