package app.core

import android.graphics.drawable.Drawable

/**
 * A DrawableTarget that can also supply a Drawable on request.
 */
interface DrawableProvider : DrawableTarget {
    fun getDrawable(): Drawable

    /** A succeeded request's image, as [ActionDispatcher] hands it on. */
    fun navigate(drawable: Drawable) = onSuccess(drawable)

    /** A failed request's error image, as [ActionDispatcher] hands it on. */
    fun show(drawable: Drawable) = onError(drawable)
}
