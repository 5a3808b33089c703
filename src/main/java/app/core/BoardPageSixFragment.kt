/*
 * Profile fragment that inflates its board page layout and leaves view setup and state observation
 * empty.
 */
package app.core

import cz.obvano.app.R

class BoardPageSixFragment : BaseProfileFragment(R.layout.fragment_board_page_six) {
    override fun initViews() {}
    override fun observeState() {}
}
