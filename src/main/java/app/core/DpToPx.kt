package app.core

import android.content.res.Resources

/** dp density-independent pixels in pixels of the screen, rounded down. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The same as an Int extension (the metadata sheet's `600.dpToPx()`). AppUtils.kt, a left-out grab-bag, holds a copy
 * of this function: one copy is built.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
