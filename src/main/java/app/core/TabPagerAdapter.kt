/*
 * Supplies the eight pages of a ViewPager2 welcome board and creates a new fragment for each
 * position on request.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(context: FragmentActivity) : FragmentStateAdapter(context) {

    /**
     * createFragment matches positions 0 to 6 explicitly, and 7 or any higher index falls to the
     * else branch with the two-image last page.
     */
    override fun getItemCount() = 8

    // The welcome board: pages five and six have their own fragments, the others are pictures.
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BoardPageFragment.of(R.drawable.board_page_one)
        1 -> BoardPageFragment.of(R.drawable.board_page_two)
        2 -> BoardPageFragment.of(R.drawable.board_page_three)
        3 -> BoardPageFragment.of(R.drawable.board_page_four)
        4 -> BoardPageFiveFragment()
        5 -> BoardPageSixFragment()
        6 -> BoardPageFragment.of(R.drawable.board_page_seven)
        else -> BoardPageFragment.of(R.drawable.board_page_eight_back, R.drawable.board_page_eight_logos)
    }

}
