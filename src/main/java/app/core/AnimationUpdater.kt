/*
 * Drives one UI property per ValueAnimator frame, choosing the target by type code. Code 0 scales
 * a ViewScaler's view equally on both axes, and 1 sets a PrimaMediaController's content alpha.
 * Code 2 moves MainActivity's navigation bottom margin, and any other code sets a
 * TvProgramBottomSheet's list height. Codes 0 and 1 need Float animated values and the rest need
 * Int values. Both the target and the value are cast without checks, so a mismatch throws
 * ClassCastException.
 */
package app.core

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet

/**
 * Applies an animated value to one of several kinds of targets, selected by [type].
 */
class AnimationUpdater(
    private val target: Any,
    private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val scaler = target as ViewScaler
                val scale = animator.animatedValue as Float
                scaler.view.scaleX = scale
                scaler.view.scaleY = scale
            }

            1 -> {
                val controller = target as PrimaMediaController
                controller.contentView.alpha = animator.animatedValue as Float
            }

            2 -> {
                val activity = target as MainActivity
                // Navigation stays disabled while its margin animates, and this listener never
                // re-enables it.
                activity.binding.navigation.isEnabled = false
                activity.binding.navigation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = animator.animatedValue as Int
                }
            }

            else -> {
                val bottomSheet = target as TvProgramBottomSheet
                // Frames that arrive after the sheet leaves RESUMED are dropped without touching
                // its binding.
                if (bottomSheet.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    bottomSheet.binding.rvParent.updateLayoutParams<LinearLayout.LayoutParams> {
                        height = animator.animatedValue as Int
                    }
                }
            }
        }
    }

}
