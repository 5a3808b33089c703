/*
 * Wraps a bitmap that is already decoded as an image result, so the loading pipeline can serve it
 * without decoding. The nested factory builds one fetcher for each bitmap request.
 */
package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class BitmapFetcher(
    private val bitmap: Bitmap,
    private val options: ImageRequestOptions,
) : SuspendFetcher {

    override suspend fun fetch(): DataFetcher {
        val resources: Resources = options.context.resources
        // The drawable takes the request context's resources, and the result is tagged
        // DataSource2.MEMORY because the bitmap is already in memory.
        return ImageState(BitmapDrawable(resources, bitmap), false, DataSource2.MEMORY)
    }

    class BitmapFetcherFactory : SuspendFetcher.FetcherFactory<Bitmap> {
        override fun create(data: Bitmap, options: ImageRequestOptions): SuspendFetcher {
            return BitmapFetcher(data, options)
        }
    }
}
