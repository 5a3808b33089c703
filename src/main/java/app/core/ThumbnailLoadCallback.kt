package app.core

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * Hands each loaded thumbnail to the writer. The counter is shared by all the loads of one save and starts at
 * the last position's index; the load that finds it at zero is the last, and tells the writer it is done.
 */
class ThumbnailLoadCallback(
    private val writer: CompletionListener,
    private val cache: BitmapCache,
    private val remaining: Ref.IntRef
) : BitmapCache.LoadCallback {
    override fun onBitmapLoaded(assetId: Long, posMs: Int, bitmap: Bitmap) {
        writer.onBitmapLoaded(assetId, posMs, bitmap)
        val left = synchronized(remaining) { remaining.element-- }
        if (left == 0) writer.onCompleted()
    }
}
