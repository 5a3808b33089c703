/*
 * Passes each shortcuts list from the view model to the fragment's adapter, labelled with the
 * shortcuts header.
 */
package cz.obvano.dashboard.ui.homepageFragment

import cz.obvano.dashboard.R

suspend fun CollectFlow11(
    homepageFragment: HomepageFragment
) {
        // Shared flow: collect never returns normally
        homepageFragment.viewModel.shortcuts.items.collect {
            // getString needs an attached fragment, which holds while the STARTED launcher runs
            // this.
            homepageFragment.updateAdapter(homepageFragment.getString(R.string.headerShortcuts), it)
        }
    }
