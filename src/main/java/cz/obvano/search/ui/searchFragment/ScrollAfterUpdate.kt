/*
 * Runnable that restores or resets the search groups' scroll after strips update, then records the
 * resulting offset on the fragment.
 */
package cz.obvano.search.ui.searchFragment

import cz.obvano.domain.model.Strip

class ScrollAfterUpdate(val fragment: SearchFragment, private val strips: List<Strip>) : Runnable {
    override fun run() {
        with(fragment) {
            // A pending nonzero scroll is applied once and then cleared; otherwise the scroll
            // resets only if some strip has layoutType 9.
            if (viewModel.scrollPosition != 0) {
                binding.searchGroups.scrollBy(0, viewModel.scrollPosition)
                viewModel.scrollPosition = 0
            } else {
                val record = strips.find { strip -> strip.layoutType == 9 }
                val timeline = record != null
                if (timeline) {
                    resetScroll()
                }
            }
            savedScrollPosition = binding.searchGroups.computeVerticalScrollOffset()
        }
    }
}
