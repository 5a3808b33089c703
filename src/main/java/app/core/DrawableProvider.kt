package app.core

import android.graphics.drawable.Drawable

/**
 * A DrawableTarget that can also supply a Drawable on request.
 */
interface DrawableProvider : DrawableTarget {
    fun getDrawable(): Drawable
}
