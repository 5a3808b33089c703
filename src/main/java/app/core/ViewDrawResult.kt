package app.core

import android.view.View
import android.view.ViewGroup
import coil.size.Dimension
import coil.size.Size

/**
 * The size the handle's view is drawn at, or null while it has no size yet. A wrap_content side
 * is undefined; padding is taken off when the handle is bound to its padding.
 */
fun getCurrentDrawResult(handle: ViewHandle<View>): Size? {
    val view = handle.view
    val width = drawDimension(
        view.layoutParams?.width ?: -1,
        view.width,
        if (handle.isBound) view.paddingLeft + view.paddingRight else 0,
    ) ?: return null
    val height = drawDimension(
        view.layoutParams?.height ?: -1,
        view.height,
        if (handle.isBound) view.paddingTop + view.paddingBottom else 0,
    ) ?: return null
    return Size(width, height)
}

/** The drawn size when the view already has one, so no wait is needed. */
fun ViewHandle<View>.takeUnlessDrawn(): Size? = getCurrentDrawResult(this)

private fun drawDimension(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined
    val insetParamSize = paramSize - paddingSize
    if (insetParamSize > 0) return Dimension.Pixels(insetParamSize)
    val insetViewSize = viewSize - paddingSize
    if (insetViewSize > 0) return Dimension.Pixels(insetViewSize)
    return null
}
