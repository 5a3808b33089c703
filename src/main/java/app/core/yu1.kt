package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** androidx.core's drawable-to-bitmap conversion under its minified name. */
object yu1 {
    fun a(drawable: Drawable): Bitmap = drawable.toBitmap()
}
