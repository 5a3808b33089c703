package app.core

import android.view.View

/**
 * A click handler the player overlays share; [type] names the overlay whose buttons it serves
 * (0: the live dashboard, 1: the trailer dashboard, 2: the play-next prompt).
 */
class FragmentClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as LiveDashboardFragment).onButtonClick(view)
            1 -> (target as DashboardTrailerFragment).onButtonClick(view)
            2 -> (target as PlayNextFragment).onButtonClick(view)
        }
    }
}
