/*
 * Shows an image with each corner rounded by its own radius. The four radii come only from XML
 * attributes and default to 0, which gives a square corner. Each draw rebuilds a clip path from
 * the current size, clips the canvas and lets the image view draw into it. It then restores the
 * canvas so the clip stays local to this view.
 */
package com.evnorix.ottplayer.controller.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.R

class RoundedImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val clipPath = Path()
    /**
     * Radii are private with no setters, so they stay fixed after construction.
     */
    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f


    init {
        attrs?.run {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
            topLeftRadius = ta.getDimension(R.styleable.RoundedImageView_rounded_topLeftRadius, topLeftRadius)
            topRightRadius = ta.getDimension(R.styleable.RoundedImageView_rounded_topRightRadius, topRightRadius)
            bottomLeftRadius = ta.getDimension(R.styleable.RoundedImageView_rounded_bottomLeftRadius, bottomLeftRadius)
            bottomRightRadius = ta.getDimension(R.styleable.RoundedImageView_rounded_bottomRightRadius, bottomRightRadius)
            ta.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        // Reset state of clip path, and make it as a rounded rect path.
        clipPath.reset()
        // The path runs clockwise from the left edge, and each corner is a 90° arc in a square of
        // side 2 × radius; topLeftRadius 8 gives an arc inside (0,0,16,16) from 180° to 270°.
        clipPath.moveTo(0f, topLeftRadius)
        // With forceMoveTo false, each arcTo joins its start point to the previous segment with a
        // line, keeping the outline continuous.
        clipPath.arcTo(0f, 0f, topLeftRadius * 2, topLeftRadius * 2, 180f, 90f, false)
        clipPath.lineTo(width - topRightRadius * 2, 0f)
        clipPath.arcTo(width - topRightRadius * 2, 0f, width.toFloat(), topRightRadius * 2, 270f, 90f, false)
        clipPath.lineTo(width.toFloat(), height - bottomRightRadius * 2)
        clipPath.arcTo(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width.toFloat(), height.toFloat(), 0f, 90f, false)
        clipPath.lineTo(bottomLeftRadius * 2, height.toFloat())
        clipPath.arcTo(0f, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height.toFloat(), 90f, 90f, false)
        clipPath.close()

        // Now intersect clip path with current clip region.
        val restoreTo = canvas.save()
        // The path intersects with any clip already in place, so the parent's clipping still
        // applies.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)

        // Restore canvas, so that this clipPath would only apply to current view.
        canvas.restoreToCount(restoreTo)
    }
}
