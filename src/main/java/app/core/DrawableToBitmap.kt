package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Scale

/** Get a [Bitmap] from a [Drawable], takes [Bitmap.Config] into account. */
internal fun Drawable.toBitmap(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    // Fast path: if the drawable is already a bitmap, we can simply return it.
    if (this is BitmapDrawable) {
        val bitmap = bitmap
        // A null or hardware config falls back to ARGB_8888, so a hardware bitmap is never
        // returned.
        val finalConfig = if (config != null && !config.isHardware) config else Bitmap.Config.ARGB_8888
        // Reused only on a matching config and either inexact size allowed or a scale of exactly
        // 1.0; a default size targets the bitmap's own dimensions.
        if (bitmap.config == finalConfig && (allowInexactSize || computeScale(
                bitmap.width,
                bitmap.height,
                if (isDefaultValue(size)) bitmap.width else size.width.toPx(scale),
                if (isDefaultValue(size)) bitmap.height else size.height.toPx(scale),
                scale
            ) == 1.0)
        ) {
            return bitmap
        }
    }

    // Slow path: draw the drawable into a bitmap.
    val drawable = mutate()
    // Bitmap-backed drawables report their bitmap's size; a non-positive size falls back to 512.
    var intrinsicWidth = (drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth
    if (intrinsicWidth <= 0) intrinsicWidth = 512
    var intrinsicHeight = (drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight
    if (intrinsicHeight <= 0) intrinsicHeight = 512
    val dstWidth = if (isDefaultValue(size)) intrinsicWidth else size.width.toPx(scale)
    val dstHeight = if (isDefaultValue(size)) intrinsicHeight else size.height.toPx(scale)
    // Example: a 100x50 drawable with a scale of 2.0 gives a 200x100 bitmap.
    val scale = computeScale(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, scale)
    val dstTransformedWidth = CommonUtils.roundDoubleToInt(scale * intrinsicWidth)
    val dstTransformedHeight = CommonUtils.roundDoubleToInt(scale * intrinsicHeight)

    val bitmap =
        Bitmap.createBitmap(
            dstTransformedWidth,
            dstTransformedHeight,
            if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config,
        )
    // The bounds rect is updated in place, so keep its values before drawing.
    val bounds = drawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    // Drawn at the transformed size so the drawable fills the whole bitmap.
    drawable.setBounds(
        /* left = */ 0,
        /* top = */ 0,
        /* right = */ dstTransformedWidth,
        /* bottom = */ dstTransformedHeight
    )
    drawable.draw(Canvas(bitmap))
    // Puts back the bounds read before drawing.
    drawable.setBounds(
        /* left = */ left,
        /* top = */ top,
        /* right = */ right,
        /* bottom = */ bottom
    )
    return bitmap
}
