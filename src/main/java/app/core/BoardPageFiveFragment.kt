/*
 * Fragment for the fragment_board_page_five layout whose content create and destroy hooks do
 * nothing.
 */
package app.core

class BoardPageFiveFragment : BaseProfileFragment(R.layout.fragment_board_page_five) {

    override fun onCreateContent() {
    }

    override fun onDestroyContent() {
    }
}
