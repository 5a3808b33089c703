package app.core

import android.content.res.Resources

/** The height of the app's toolbar (56dp) in pixels. */
val AppBarHeight: Int
    get() = (56 * Resources.getSystem().displayMetrics.density).toInt()
