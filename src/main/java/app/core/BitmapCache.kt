/*
 * Looks up asset positions, loads bitmaps asynchronously through a callback, reports readiness and
 * accepts bitmaps in bulk.
 */
package app.core

import android.graphics.Bitmap
import android.util.SparseArray

interface BitmapCache {
    fun getPosition(assetId: Long): Int
    fun load(assetId: Long, callback: LoadCallback)
    fun isReady(): Boolean
    fun putBitmaps(it: SparseArray<Bitmap>)

    interface LoadCallback {
        fun onBitmapLoaded(assetId: Long, posMs: Int, bitmap: Bitmap)
    }
}
