/*
 * Turns an engine result's drawable into a bitmap and runs each transformation on it in list
 * order. It then wraps the final bitmap in a new BitmapDrawable, carrying over the original
 * result's sampling flag, data source and disk-cache key. Start and end events are reported to the
 * listener around the transformation chain.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import coil.transform.Transformation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal suspend inline fun EngineInterceptor.transform(
    result: EngineInterceptor.ExecuteResult,
    options: Options,
    transformations: List<Transformation>,
    eventListener: EventListener,
    request: ImageRequest,
): EngineInterceptor.ExecuteResult {
    // Convert the input image to a Bitmap.
    val drawable = result.drawable
    // The existing bitmap is reused only when the drawable is a BitmapDrawable whose config is in
    // SUPPORTED_CONFIGS; a null config is treated as ARGB_8888. Any other drawable is rendered to
    // a new bitmap using the request options' config, size and scale.
    var input = when {
        drawable is BitmapDrawable &&
            (drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in ImageUtils.SUPPORTED_CONFIGS -> {
            drawable.bitmap
        }
        else -> {
            BitmapConverter.convert(drawable, options.config, options.size, options.scale, options.allowInexactSize)
        }
    }

    // Apply all transformations.
    eventListener.transformStart(request, input)
    // Each transformation's output becomes the next one's input. An empty list leaves the bitmap
    // unchanged but still reports start and end.
    for (transformation in transformations) {
        input = transformation.transform(input, options.size)
        // Checking after every step throws CancellationException once the coroutine is cancelled,
        // so the remaining transformations are skipped.
        coroutineContext.ensureActive()
    }
    eventListener.transformEnd(request, input)

    val output = BitmapDrawable(request.context.resources, input)
    return EngineInterceptor.ExecuteResult(
        drawable = output,
        isSampled = result.isSampled,
        dataSource = result.dataSource,
        diskCacheKey = result.diskCacheKey,
    )
}
