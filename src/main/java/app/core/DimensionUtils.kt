package app.core

import android.content.res.Resources

/** Converts density-independent pixels to pixels with the system display density. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())
}
