/*
 * Observes the view model's data flow while the view is STARTED and stores each emission on the
 * fragment. Only successful results do any work: they set up the media provider, settle the
 * autoplay flags, may show the already-viewed dialog and may consume a matching pending
 * navigation. Loading, error and uninitialized states leave everything else unchanged.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStartRunner(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    suspend fun run() {
        // Each restart after the view returns to STARTED collects again, so these steps can run
        // more than once for the same data.
        fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED, block = {
            detailFragment.collectWhenStarted(detailFragment.viewModel.dataFlow) { data ->
                detailFragment.currentData = data

                // The fragment keeps the latest resource of any state before this branch runs.
                when (data) {
                    is Resource.Success -> {
                        detailFragment.setupMediaProvider(data.data)

                        // If autoplay is not yet active, a pending request turns it on and clears
                        // itself; if it is already active, any pending flag is just cleared, so
                        // the two flags never stay true together after a success.
                        if (!detailFragment.viewModel.autoPlayActivated) {
                            if (detailFragment.viewModel.isAutoPlayPending) {
                                detailFragment.viewModel.isAutoPlayPending = false
                                detailFragment.viewModel.autoPlayActivated = true
                            }
                        } else {
                            detailFragment.viewModel.isAutoPlayPending = false
                        }

                        // A success may carry null data, in which case the dialog and
                        // pending-navigation steps are skipped.
                        data.data?.let { loadedDetail ->
                            handleAlreadyViewedDialog(detailFragment, loadedDetail)
                            // Matching uses both the detail id and its service type id.
                            val wasConsumed = PendingNavigationHolder.consumeIfMatch(
                                loadedDetail.id, loadedDetail.serviceType.id,
                            )
                            // A consumed pending navigation forces autoplay on, even if the
                            // earlier branch left it off.
                            if (wasConsumed) {
                                detailFragment.viewModel.autoPlayActivated = true
                            }
                        }
                    }

                    is Resource.Loading<ContentDetail> -> {
                    }

                    is Resource.Error -> {
                    }

                    is Resource.Uninitialized -> {}
                }
            }
        })
    }
}
