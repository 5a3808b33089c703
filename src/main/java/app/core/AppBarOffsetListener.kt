package app.core

import com.google.android.material.appbar.AppBarLayout
import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment

/**
 * The detail's app bar: once it is scrolled up to its collapsed height the toolbar shows the
 * title, while the header is in view the title stays empty (the header shows it).
 */
class AppBarOffsetListener(private val fragment: AbstractDetailFragment, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!fragment.isViewAvailable()) return
        val collapsed = appBarLayout.totalScrollRange > 0 && -verticalOffset >= appBarLayout.totalScrollRange
        fragment.binding.toolbar.title = if (collapsed) fragment.contentDetail?.title.orEmpty() else ""
    }
}
