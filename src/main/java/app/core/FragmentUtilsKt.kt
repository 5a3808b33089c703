/*
 * Extension helpers that give fragments slide and fade screen transitions, with durations read
 * from integer resources. They also convert dp to pixels and wire a snap helper plus a scroll
 * listener into a RecyclerView. Each transition helper builds new transition objects and assigns
 * them to the fragment's transition properties, so calling one again replaces the earlier setting.
 */
package app.core

import android.content.res.Resources
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlinx.coroutines.flow.SharedFlow

/**
 * Centralize screen transitions set up
 */
fun Fragment.setExitSlideFromStart() {
    val transition = SlideTransition(Gravity.START).apply {
        interpolator = DecelerateInterpolator()
        // The exit slide takes its duration from transition_duration_to_next_screen, while the
        // enter slide below uses screen_transition_duration, so timing is tuned through two
        // separate resources.
        duration = resources.getInteger(R.integer.transition_duration_to_next_screen).toLong()
    }
    exitTransition = transition
}

fun Fragment.setEnterSlideFromEnd() {
    val transition = SlideTransition(Gravity.END).apply {
        interpolator = DecelerateInterpolator()
        duration = resources.getInteger(R.integer.screen_transition_duration).toLong()
    }
    enterTransition = transition
}

/** The same as fragment.setEnterAndReturnFade(). */
@JvmName("setEnterAndReturnFadeOf")
fun setEnterAndReturnFade(fragment: Fragment) = fragment.setEnterAndReturnFade()

fun Fragment.setEnterAndReturnFade() {
    val transition = FadeTransition(appearing = true).apply {
        duration = resources.getInteger(R.integer.transition_duration_to_next_screen).toLong()
    }

    enterTransition = transition

    // A separate instance with appearing = false fades the fragment out when it is popped, while
    // the instance above fades it in on entry.
    returnTransition = FadeTransition(appearing = false).apply {
        duration = resources.getInteger(R.integer.transition_duration_to_next_screen).toLong()
    }
}

fun Fragment.setExitAndReenterFade() {
    val transition = FadeTransition(appearing = false).apply {
        duration = resources.getInteger(R.integer.transition_duration_to_next_screen).toLong()
    }

    exitTransition = transition

    // The reenter fade runs when this fragment comes back into view after the fragment above it is
    // popped.
    reenterTransition = FadeTransition(appearing = true).apply {
        duration = resources.getInteger(R.integer.transition_duration_to_next_screen).toLong()
    }
}

inline val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    behavior: SnapBehavior,
    selectionChanged: (Int) -> Unit,
) {
    // The snap helper is attached before the listener, which receives the same helper and reports
    // selection changes through selectionChanged.
    snapHelper.attachToRecyclerView(this)
    val scrollListener = SnapPositionListener(snapHelper, behavior, selectionChanged)

    this.removeOnScrollListener(scrollListener)

    this.addOnScrollListener(scrollListener)
}

/**
 * Returns the first of the values held by [source]
 */
fun <T> getFirstValue(source: SharedFlow<T>): T = source.replayCache.first()
