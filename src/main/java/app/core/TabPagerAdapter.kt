package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(context: FragmentActivity) : FragmentStateAdapter(context) {

    /**
     * The page count is fixed at eight regardless of content.
     */
    override fun getItemCount() = 8

    // This adapter does not create its own pages.
    override fun createFragment(position: Int): Fragment = throw UnsupportedOperationException()

}
