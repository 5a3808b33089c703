package app.core

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads one of the app's font resources (LoadingButton's weights) as a Typeface. */
object FontLoader {
    fun load(@FontRes font: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, font)
}
