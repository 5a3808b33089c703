/*
 * Draws a circular progress ring whose arc length follows fraction, with color, width and starting
 * fraction optionally read from XML attributes.
 */
package com.evnorix.ottplayer.controller.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.core.DimensionUtils
import app.core.R
import kotlin.math.min

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val strokePaint: Paint = Paint()
    var lineColor = Color.WHITE
    var lineWidth = DimensionUtils.dpToPx(1f)
    /**
     * The setter redraws only on a real change; lineColor and lineWidth have no setter, so changes
     * to them show at the next draw.
     */
    var fraction = 0f //[0..1]
        set(value) {
            if(value != field) {
                field = value
                invalidate()
            }
        }


    init {
        // Assigning fraction here goes through its setter.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
            lineColor = ta.getColor(R.styleable.CircleProgressView_progress_lineColor, lineColor)
            fraction = ta.getFloat(R.styleable.CircleProgressView_progress_fraction, fraction)
            lineWidth = ta.getDimension(R.styleable.CircleProgressView_progress_lineWidth, lineWidth)
            ta.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = lineWidth
        strokePaint.color = lineColor
        // Insetting the oval by half the stroke width keeps the whole stroke inside the padding.
        val half = lineWidth / 2

        // Starts at 12 o'clock (-90°) and sweeps clockwise, capped at a full circle; fraction 0.25
        // draws a 90° quarter arc.
        canvas.drawArc(
            paddingLeft + half,
            paddingTop + half,
            this.width - paddingRight - half,
            this.height - paddingBottom - half,
            -90f,
            min(360f * fraction, 360f), false, strokePaint
        )
    }
}
