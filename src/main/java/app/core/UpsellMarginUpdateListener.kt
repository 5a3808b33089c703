package app.core

import android.animation.ValueAnimator
import android.view.ViewGroup
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** Moves the detail's upsell bar with the animator: its bottom margin is the animated value. */
class UpsellMarginUpdateListener(private val fragment: AbstractDetailFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val upsellParent = fragment.binding.upsellParent
        val layoutParams = upsellParent.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = animation.animatedValue as Int
        upsellParent.layoutParams = layoutParams
    }
}
