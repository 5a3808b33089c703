package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/**
 * Run once the upsell bar is laid out: slides it in (its bottom margin from minus its height to 0)
 * or out (from 0 to minus its height). A margin of 0 leaves it shown, anything else hides it at the end.
 */
class UpsellRunnable(private val kind: Int, private val fragment: AbstractDetailFragment, private val show: Boolean) : Runnable {
    override fun run() {
        if (!fragment.isViewAvailable()) return
        val height = fragment.binding.upsellParent.height
        if (show) fragment.animateUpsellMargin(-height, 0) else fragment.animateUpsellMargin(0, -height)
    }
}
