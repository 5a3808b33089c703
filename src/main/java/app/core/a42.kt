package app.core

import android.graphics.drawable.Drawable
import coil.request.ImageResult

/** Minified name of Coil's image result, as the app reads it: a() is the drawable, null when there is none. */
class a42(val result: ImageResult) {
    fun a(): Drawable? = result.drawable
}
