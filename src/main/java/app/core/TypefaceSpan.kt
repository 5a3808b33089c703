/*
 * A text span that applies one typeface both when text is measured and when it is drawn.
 */
package app.core

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is skipped when drawing.
        if (paint != null) {
            paint.typeface = typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
