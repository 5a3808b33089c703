/*
 * Shows a busy indicator built from four stacked full-size ImageViews, each with its own arc
 * drawable and rotation animation. All four are created and started in the constructor, so the
 * animation runs as soon as the view exists.
 */
package cz.obvano.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep

/**
 * Kept from code shrinking, so it can still be created by name from XML layouts.
 */
@Keep
class PrimaProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setupUI()
    }

    private fun setupUI() {
        // Add order sets drawing order: arc4 sits at the bottom and arc3 is drawn on top.
        addView(addAnimatedImage(R.drawable.animated_arc4, R.anim.rotate_arc4))
        addView(addAnimatedImage(R.drawable.animated_arc1, R.anim.rotate_arc1))
        addView(addAnimatedImage(R.drawable.animated_arc2, R.anim.rotate_arc2))
        addView(addAnimatedImage(R.drawable.animated_arc3, R.anim.rotate_arc3))
    }

    /**
     * Only builds the view and starts its animation; the caller adds it to the layout.
     */
    private fun addAnimatedImage(imageRes: Int, animRes: Int): ImageView {
        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            setImageResource(imageRes)
            // The animation starts before the view is attached and plays once it is drawn.
            startAnimation(AnimationUtils.loadAnimation(context, animRes))
        }
        return imageView
    }
}
