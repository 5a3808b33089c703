package app.core

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/** Posted after the header's constraints change: lays the header out again with them. */
class HeaderLayoutRunnable(private val fragment: AbstractDetailFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isViewAvailable()) return
        fragment.binding.headerLayout.requestLayout()
    }
}
