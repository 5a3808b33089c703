/*
 * Swaps the person detail list between two adapters when the tab bar index changes. Index 0 uses a
 * PageLayoutAdapter with DetailItemCallbacks, and index 1 uses one with ListItemCallbacks. The
 * other adapter is released, and the chosen one is created if missing and set on personRv. The
 * scroll tracker is then reattached. Both branches then launch YearlyListCoroutine with "person"
 * on the tracker's dispatcher in the view model's scope. Any other index is ignored.
 */
package app.core

import cz.obvano.contentDetail.ui.personDetailFragment.PersonDetailFragment
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.core.ui.CustomTabBar
import app.core.CoroutineLaunch as InstrumentUtils

class PersonTabListener(
    val fragment: PersonDetailFragment,
) : CustomTabBar.ChangeListener {

    override fun onIndexChanged(index: Int) {
        if (index == 0) {
            with(fragment) {
                // Releasing the other tab's adapter keeps only one adapter alive. Switching back
                // later builds that adapter afresh, with a new PageLayoutAdapter.
                listAdapter = null
                if (personAdapter == null) {
                    personAdapter = PageLayoutAdapter(
                        lifecycle, DetailItemCallbacks
                    )
                }
                binding.personRv.adapter = personAdapter
                binding.personRv.attachScrollTracker()

                val viewModel = viewModel
                InstrumentUtils.asyncDeferred(
                    ByteEscaper.viewModelScope(viewModel),
                    viewModel.tracker.dispatcher(), null,
                    YearlyListCoroutine(viewModel, "person", null),
                    2
                )
            }
        } else if (index == 1) {
            with(fragment) {
                personAdapter = null
                if (listAdapter == null) {
                    listAdapter = PageLayoutAdapter(
                        lifecycle, ListItemCallbacks
                    )
                }
                binding.personRv.adapter = listAdapter
                binding.personRv.attachScrollTracker()

                val viewModel = viewModel
                InstrumentUtils.asyncDeferred(
                    ByteEscaper.viewModelScope(viewModel),
                    viewModel.tracker.dispatcher(), null,
                    YearlyListCoroutine(viewModel, "person", null),
                    2
                )
            }
        }
    }

}
