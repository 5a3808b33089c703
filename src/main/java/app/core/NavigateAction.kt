package app.core

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/**
 * A finished image request that succeeded (Coil's SuccessResult): [graph] is the loaded image, which
 * [ActionDispatcher] hands to its target's navigate (its success callback).
 */
class NavigateAction(
    val graph: Drawable,
    override val drawableInfo: ImageRequest,
) : DrawableSource() {
    override val drawable: Drawable
        get() = graph
}
