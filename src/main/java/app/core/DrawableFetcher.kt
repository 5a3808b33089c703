/*
 * Draws vector drawables into bitmaps using the request's settings and passes every other drawable
 * through unchanged, always reporting memory as the data source. The nested factory builds one
 * fetcher for each drawable and request pair.
 */
package app.core

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable

/** A [Fetcher] that converts a [Drawable] into a [BitmapDrawable], if required. */
internal class DrawableFetcher(
    private val drawable: Drawable,
    private val request: ImageRequest
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val isVector = drawable is VectorDrawable || drawable is VectorDrawableCompat
        val finalDrawable = if (isVector) {
            // The request's config, size and scale shape the bitmap, and its inexact-size flag
            // decides whether the target size must be matched exactly.
            val bitmap = drawable.toBitmap(request.config, request.size, request.scale, request.allowInexactSize)
            BitmapDrawable(request.context.resources, bitmap)
        } else {
            drawable
        }
        // isDrawable mirrors isVector, so it is true only when a bitmap was drawn here.
        return ImageState(finalDrawable, isDrawable = isVector, dataSource = DataOrigin.MEMORY)
    }

    class Factory : Fetcher.Factory<Drawable> {
        override fun create(data: Drawable, request: ImageRequest): Fetcher {
            return DrawableFetcher(data, request)
        }
    }
}
