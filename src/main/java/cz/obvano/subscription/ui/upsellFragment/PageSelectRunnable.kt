/*
 * Selects the starting plan in the upsell list once the fragment is started, then 100 ms later
 * shows the subscribe button and attaches a snap helper whose callback keeps the dots, plan button
 * and selectedPosition matched to the snapped item. Each step rechecks isStarted, because the
 * delayed work can run after the fragment stops.
 */
package cz.obvano.subscription.ui.upsellFragment

import android.view.View
import app.core.attachSnapHelper
import app.core.firstValue
import app.core.isStarted

class PageSelectRunnable(val fragment: UpsellFragment, val index: Int) : Runnable {
    override fun run() {
        if (fragment.isStarted) {
            // With no earlier selection (-1) the 1-based selectedLevel is used, so level 2 selects
            // position 1.
            val pos = if (fragment.selectedPosition == -1 ) fragment.args.value.selectedLevel - 1 else fragment.selectedPosition
            fragment.binding.subscriptionListRv.j0(pos)
            fragment.binding.subscriptionListDotsIndicator.setDotSelection(pos)
            UpsellFragment.bindPlanButton(fragment, pos, index)
            fragment.selectedPosition = pos


            fragment.binding.subscriptionListRv.postDelayed({
                if (fragment.isStarted) {
                    fragment.binding.subscriptionBtn.visibility = View.VISIBLE
                    fragment.binding.subscriptionListRv.attachSnapHelper(fragment.adapter, 2) {
                        if (fragment.isStarted) {
                            fragment.binding.subscriptionListDotsIndicator.setDotSelection(it)
                            // Snap updates pass the view model's current level, or -1 when it has
                            // none, instead of index.
                            UpsellFragment.bindPlanButton(fragment, it, fragment.viewModel.currentLevelState.firstValue ?: -1)
                            fragment.selectedPosition = it
                        }
                    }
                }
            }, 100L)
        }
    }
}
