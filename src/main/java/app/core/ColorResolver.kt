package app.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves a colour resource against the context's theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
