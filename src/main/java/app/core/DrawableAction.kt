package app.core

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * A finished image request that failed (Coil's ErrorResult): [drawable] is the error image, which
 * [ActionDispatcher] hands to its target's show (its error callback); [throwable] is why it failed.
 */
class DrawableAction(
    override val drawable: Drawable,
    override val drawableInfo: ImageRequest,
    val throwable: Throwable,
) : DrawableSource()
