/*
 * Base for a drawer that renders an indicator from a spec: subclasses supply the track and
 * indicator drawing, and draw first prepares the canvas and the geometry for the frame. draw
 * scales the spec's size to the target rectangle and moves the origin by the indicator's
 * half-extent from the rectangle's corner. It then turns the canvas by -90 degrees and clips it to
 * that square. Finally it derives the stroke thickness, corner radius and arc radius from the spec
 * and growFraction, nudges the radius while a show or hide animation runs, and stores these values
 * on the drawer.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class IndicatorDrawer<S extends BaseSpec> {
    /**
     * Holds the show and hide ValueAnimators that draw inspects; either one may be null.
     */
    public AnimatedDrawable animators;
    public S spec;

    public abstract void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);

    public abstract void drawTrack(Canvas canvas, Paint paint);

    public IndicatorDrawer(S spec) {
        this.spec = spec;
    }

    public final void draw(Canvas canvas, Rect rect, float growFraction) {
        S currentSpec = this.spec;
        // getClass() makes a missing spec fail here with NullPointerException.
        currentSpec.getClass();
        // This cast requires the drawer to be a CircleDrawer.
        CircleDrawer drawer = (CircleDrawer) this;
        // Example: a rect 96 wide with getSize() of 48 gives scaleX 2, so spec units are drawn
        // twice as large.
        float scaleX = ((float) rect.width()) / ((float) drawer.getSize());
        float scaleY = ((float) rect.height()) / ((float) drawer.getSize());
        CircleSpec circleSpec = drawer.spec;
        // Half the indicator size plus the inset; size 40 with inset 4 gives 24. The clip is a
        // square of that half-width around the new origin.
        float radius = (circleSpec.indicatorSize / 2.0f) + circleSpec.indicatorInset;
        canvas.translate((radius * scaleX) + ((float) rect.left), (radius * scaleY) + ((float) rect.top));
        canvas.scale(scaleX, scaleY);
        canvas.rotate(-90.0f);
        canvas.clipRect(-radius, -radius, radius, radius);
        CircleSpec currentCircleSpec = (CircleSpec) drawer.spec;
        // Direction 0 gives a factor of 1, and any other value gives -1.
        drawer.arcDirectionFactor = currentCircleSpec.direction == 0 ? 1 : -1;
        // Thickness and corner radius scale with growFraction, so a thickness of 4 at growFraction
        // 0.5 is displayed as 2.
        drawer.displayedTrackThickness = ((float) currentCircleSpec.trackThickness) * growFraction;
        drawer.displayedCornerRadius = ((float) currentCircleSpec.cornerRadius) * growFraction;
        // Example: (40 - 4) / 2 = 18.
        drawer.adjustedRadius = ((float) (currentCircleSpec.indicatorSize - currentCircleSpec.trackThickness)) / 2.0f;
        ValueAnimator valueAnimator = drawer.animators.showAnimator;
        // Only the first matching animator and behavior pair shifts the radius, checked in this
        // order. With thickness 4 and growFraction 0.5 the shift is 0.5 * 4 / 2 = 1, so 18 becomes
        // 19 here and in the next branch, and 17 in the last two. At growFraction 1 no shift
        // remains.
        if ((valueAnimator != null && valueAnimator.isRunning()) && ((CircleSpec) drawer.spec).showBehavior == 2) {
            drawer.adjustedRadius += ((1.0f - growFraction) * ((float) ((CircleSpec) drawer.spec).trackThickness)) / 2.0f;
            return;
        }
        ValueAnimator valueAnimator2 = drawer.animators.hideAnimator;
        if ((valueAnimator2 != null && valueAnimator2.isRunning()) && ((CircleSpec) drawer.spec).hideBehavior == 1) {
            drawer.adjustedRadius += ((1.0f - growFraction) * ((float) ((CircleSpec) drawer.spec).trackThickness)) / 2.0f;
            return;
        }
        ValueAnimator valueAnimator3 = drawer.animators.showAnimator;
        if ((valueAnimator3 != null && valueAnimator3.isRunning()) && ((CircleSpec) drawer.spec).showBehavior == 1) {
            drawer.adjustedRadius -= ((1.0f - growFraction) * ((float) ((CircleSpec) drawer.spec).trackThickness)) / 2.0f;
            return;
        }
        ValueAnimator valueAnimator4 = drawer.animators.hideAnimator;
        if (valueAnimator4 != null && valueAnimator4.isRunning() && ((CircleSpec) drawer.spec).hideBehavior == 2) {
            drawer.adjustedRadius -= ((1.0f - growFraction) * ((float) ((CircleSpec) drawer.spec).trackThickness)) / 2.0f;
        }
    }
}
