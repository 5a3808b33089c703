/*
 * Image span that centres its drawable on the middle of the font's ascent-to-descent range instead
 * of the baseline. getSize returns bounds.right as the width and, when given metrics, widens them
 * to fit the drawable; draw translates there between save and restore.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        with(drawable) {
            canvas.save()
            paint.fontMetricsInt.run {
                // Example: y 100, ascent -20, descent 5, drawable 30 high gives 100 + 5 - 12 - 15
                // = 78, so it spans 78 to 108 around centre 93; divisions are integer.
                canvas.translate(
                    x,
                    (y + descent -
                        (descent - ascent) / 2 -
                        (bounds.bottom - bounds.top) / 2).toFloat()
                )
            }
            draw(canvas)
            canvas.restore()
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        with(drawable) {
            val bounds = bounds

            fm?.let { metrics ->
                paint.fontMetricsInt.run {
                    val center = (descent - ascent) / 2 + ascent
                    val halfHeight = (bounds.bottom - bounds.top) / 2
                    metrics.ascent = center - halfHeight
                    metrics.top = metrics.ascent
                    metrics.bottom = center + halfHeight
                    metrics.descent = metrics.bottom
                }
            }

            // This equals the drawable width only when its bounds start at x 0.
            return bounds.right
        }
    }
}
