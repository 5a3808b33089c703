package app.core

import android.content.res.Resources

/** dp density-independent pixels in pixels of the screen, rounded down. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
