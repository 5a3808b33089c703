package app.core

import androidx.viewpager2.widget.ViewPager2
import com.mazenrashed.dotsindicator.DotsIndicator

/** Attaches a dots indicator to a ViewPager2: a dot per page of its adapter, the shown page's dot selected. */
class PagerAttachListener : DotsIndicator.PagerAttacher<ViewPager2> {
    override fun setup(indicator: DotsIndicator, pager: ViewPager2) {
        indicator.setDotCount(pager.adapter?.itemCount ?: 0)
        indicator.setDotSelection(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.setDotSelection(position)
            }
        })
    }
}
