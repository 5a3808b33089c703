package cz.obvano.subscription.ui.subcriptionListFragment

import app.core.SubscriptionTier

/**
 * Selects the Premium level in the pager, the dots and the button.
 */
class PremiumSelectionRunnable(
    private val fragment: SubscriptionListFragment,
) : Runnable {
    override fun run() {
        // Levels are 1-based and pager positions 0-based, so level N maps to index N - 1.
        val index = SubscriptionTier.PREMIUM.level - 1
        fragment.binding.pager.setCurrentItem(index)
        fragment.binding.dots.setDotSelection(index)
        fragment.updateButtonForLevel(index)
        fragment.selectedLevel = index
    }
}
