/*
 * Circular image view whose oval background takes its fill color from the SwipeRefreshLayout
 * styled attributes and is raised by a density-scaled elevation. Animation start and end events
 * are forwarded to an optional listener, and later color changes repaint the oval in place.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class ProgressCircleView extends ImageView {

    public int backgroundColor;

    public Animation.AnimationListener listener;

    public ProgressCircleView(Context context) {
        super(context);

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float density = metrics.density;

        TypedArray res = getContext().obtainStyledAttributes(AppResourceIds.SwipeRefreshLayout);

        // Falls back to 0xfffafafa when the theme does not set the attribute; the TypedArray is
        // recycled right after, so it must be read first.
        backgroundColor = res.getColor(
                AppResourceIds.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor,
                0xfffafafa);

        res.recycle();

        final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        // Converts 4 dp to pixels, e.g. density 2.0 gives an elevation of 8.
        final float elevation = SHADOW_ELEVATION * density;

        ViewCompatHelper.impl.setElevation(this,elevation);

        circle.getPaint().setColor(backgroundColor);

        setBackground(circle);
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Repaints only while the background is still the oval ShapeDrawable; otherwise the call
        // does nothing, and the base implementation is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
            backgroundColor = color;
        }
    }

    private static final float SHADOW_ELEVATION = 4;
}
