/*
 * Draws a horizontal bar split into an active left part and an inactive right part, with colors
 * and split read from XML attributes when given.
 */
package com.evnorix.ottplayer.controller.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.core.R

class RectView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint = Paint()
    var activeColor = Color.WHITE
    var inactiveColor = Color.GRAY
    /**
     * Share of the width painted in activeColor; every assignment redraws, including the one in
     * init, while the color fields show only at the next draw.
     */
    var horizontalFraction: Float = 1f
        set(value) {
            field = value
            invalidate()
        }


    init {
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.RectView, 0, 0)
            activeColor = ta.getColor(R.styleable.RectView_rect_active_color, activeColor)
            inactiveColor = ta.getColor(R.styleable.RectView_rect_inactive_color, inactiveColor)
            horizontalFraction = ta.getFloat(R.styleable.RectView_rect_horizontalFraction, horizontalFraction)
            ta.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        paint.color = activeColor
        // With width 200 and fraction 0.3, the active part spans 0 to 60 and the inactive part 60
        // to 200.
        canvas.drawRect(0f, 0f, width * horizontalFraction, height.toFloat(), paint)
        paint.color = inactiveColor
        canvas.drawRect(width * horizontalFraction, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
