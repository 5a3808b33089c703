package app.core

import android.graphics.Bitmap
import android.os.Build
import coil.size.Scale

object BitmapUtils {

    @JvmStatic
    fun resolveSizeFloat(dimension: Dimension, scale: Scale): Float = when (dimension) {
        is Dimension.Px -> dimension.px.toFloat()
        else -> when (scale) {
            // Without pixel sizes, FILL takes the smallest positive float and FIT the largest.
            Scale.FILL -> Float.MIN_VALUE
            Scale.FIT -> Float.MAX_VALUE
        }
    }

    // Hardware bitmaps cannot be used here, so they fall back to ARGB_8888 like a missing config.
    @JvmStatic
    fun resolveConfig(config: Bitmap.Config?): Bitmap.Config {
        return when {
            // The SDK check keeps the HARDWARE constant from being read below API 26, where it
            // does not exist.
            config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE) -> Bitmap.Config.ARGB_8888
            else -> config
        }
    }
}
