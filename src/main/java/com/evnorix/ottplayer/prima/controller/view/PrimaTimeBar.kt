/*
 * Draws a seek bar over the core TimeBar as a thin strip of BAR_THICKNESS: a translucent white
 * full-width track, a white buffered section, a progress section in progressBarColor and a round
 * position mark. TimeBar supplies the geometry and calls the draw overrides. horizontalOffset
 * returns the mark radius, and the buffered section starts that far past the left padding. The
 * nested Mark draws a short vertical tick in its own colour. In the layout editor the bar is
 * filled with a sample position, duration and four marks.
 */
package com.evnorix.ottplayer.prima.controller.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.core.TimeBar
import app.core.dp

class PrimaTimeBar(context: Context, attrs: AttributeSet?) : TimeBar(context, attrs) {

    /**
     * Computed on each read from TimeBar's scale, e.g. 7.5 dp at scale 1 and 15 dp at scale 2.
     */
    private val markRadius get() = MARK_RADIUS * scale

    init {
        // Sample values let the layout editor preview the bar with progress and marks.
        if (isInEditMode) {
            position = 15
            duration = 100
            marks.addAll(
                    arrayOf(
                            Mark(MARK_POINT_COLOR, 25),
                            Mark(MARK_POINT_COLOR, 50),
                            Mark(MARK_POINT_COLOR, 75),
                            Mark(MARK_POINT_COLOR, 100)
                    )
            )
        }
    }

    override fun drawBar(canvas: Canvas, paint: Paint, start: Float, top: Float, width: Float, height: Float) {
        paint.color = BUFFERED_COLOR
        // The strip is centred in the given band, e.g. a height of 20 px and a thickness of 3 px
        // span from top + 8.5 to top + 11.5.
        canvas.drawRect(start , top + (height - BAR_THICKNESS) / 2, start + width, top + (height + BAR_THICKNESS) / 2, paint)
    }

    override fun drawBufferedPosition(canvas: Canvas, paint: Paint, bufferedEnd: Float) {
        paint.color = Color.WHITE
        // It is centred on the whole view height rather than a passed-in band, and it starts at
        // the left padding plus the mark radius.
        canvas.drawRect(paddingLeft + horizontalOffset, ((height - BAR_THICKNESS) / 2).toFloat(), bufferedEnd, ((height + BAR_THICKNESS) / 2).toFloat(), paint)
    }

    override fun drawProgress(canvas: Canvas, paint: Paint, start: Float, top: Float, height: Float, progressEnd: Float) {
        paint.color = progressBarColor
        canvas.drawRect(start , top + (height - BAR_THICKNESS) / 2, progressEnd, top + (height + BAR_THICKNESS) / 2, paint)
    }

    override fun drawPositionMark(centerX: Float, centerY: Float, canvas: Canvas, paint: Paint) {
        paint.color = positionMarkColor
        // The circle's radius follows markRadius, so it grows with the scale.
        canvas.drawCircle(centerX, centerY, markRadius, paint)
    }

    override val horizontalOffset get() = markRadius

    /**
     * Each mark draws a rectangle BAR_THICKNESS wide and 2 dp tall, centred on the mark's
     * position.
     */
    class Mark(val color: Int, position: Long) : TimeBar.Mark(position) {
        override fun draw(canvas: Canvas, paint: Paint, centerX: Float, centerY: Float, progressBarWidth: Float) {
            paint.color = this.color
            canvas.drawRect(centerX - BAR_THICKNESS / 2, centerY - 1f.dp, centerX + BAR_THICKNESS / 2, centerY + 1f.dp, paint)
        }
    }

    companion object {
        @JvmField
        val BAR_THICKNESS = 3f.dp
        @JvmField
        val MARK_RADIUS = 15f.dp / 2
        @JvmField
        val BUFFERED_COLOR = Color.parseColor("#55ffffff")

        // Preview color of the sample marks shown in edit mode
        private const val MARK_POINT_COLOR = -771238
    }
}
