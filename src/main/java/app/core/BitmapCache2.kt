package app.core

import android.graphics.Bitmap

/**
 * Covers handed from a media provider to its copy made from a parcel: writeToParcel puts the bitmap
 * under a key ("cover_" + id), and the parcel constructor gets it back, since bitmaps are not
 * written into the parcel.
 */
object BitmapCache2 {
    private val bitmaps = HashMap<String, Bitmap>()

    /** The cache itself, for callers that reach it as an instance. */
    @JvmStatic
    val instance: BitmapCache2
        get() = this

    @JvmStatic
    fun putBitmap(key: String, bitmap: Bitmap) {
        synchronized(bitmaps) { bitmaps[key] = bitmap }
    }

    /** The bitmap put under key, or null when none was. */
    @JvmStatic
    fun getBitmap(key: String): Bitmap? = synchronized(bitmaps) { bitmaps[key] }
}
