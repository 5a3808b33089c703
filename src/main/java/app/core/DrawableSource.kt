package app.core

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * Subclasses must supply both the drawable and its ImageRequest.
 */
abstract class DrawableSource {
    abstract val drawable: Drawable

    abstract val drawableInfo: ImageRequest
}
