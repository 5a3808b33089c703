package app.core

import android.graphics.drawable.Drawable

/**
 * Subclasses must supply both the drawable and its ImageInfo.
 */
abstract class DrawableSource {
    abstract val drawable: Drawable

    abstract val drawableInfo: ImageInfo
}
