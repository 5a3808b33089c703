package app.core

import android.content.Context
import androidx.annotation.ColorRes

/** The view utilities under the class name the Java click dispatchers call (the file's functions are top-level). */
object ViewUtilsKt {
    /** [url] in a Custom Tab whose toolbar takes [color]. */
    @JvmStatic
    fun openUrlInCustomTab(context: Context, @ColorRes color: Int, url: String) = url.openUrlInCustomTab(context, color)
}
