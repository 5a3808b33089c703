/*
 * Caches bitmaps by string key in one map guarded by this object's monitor. Each stored bitmap
 * gets its removal queued through DelayedExecutor, so entries are dropped at whatever time that
 * executor runs the task.
 */
package app.core

import android.graphics.Bitmap

object BitmapCache2 {

    val bitmaps = HashMap<String, CacheEntry>()

    /**
     * Returns null for a missing key or an entry that is not a BitmapEntry.
     */
    fun getBitmap(key: String): Bitmap? = synchronized(this) { (bitmaps[key] as? CacheEntry.BitmapEntry)?.bitmap }


    fun putBitmap(
        key: String,
        bitmap: Bitmap?
    ) {
        // A null bitmap is ignored, so it neither stores an entry nor queues a removal.
        if(bitmap == null) return
        synchronized(this) { bitmaps[key] = CacheEntry.BitmapEntry(bitmap) }
        DelayedExecutor.post("StateHelper::removeData(key: $key)", Runnable { synchronized(this) { bitmaps.remove(key) } })
    }

    abstract class CacheEntry {
        data class BitmapEntry(val bitmap: Bitmap) : CacheEntry() {
            override fun toString(): String = "Bitmap(bitmap=$bitmap)"
        }
    }
}
