/*
 * While the fragment's view is at least STARTED, collects the stations repository's genre filter
 * flow and passes each value to GenreFilterEmitter. Collection is cancelled on stop and restarted
 * on start.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun progressStartCollector(
    fragment: Fragment,
    homepageFragment: HomepageFragment
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(homepageFragment) {
            viewModel.stationsRepository.genreFilterFlow.collect(GenreFilterEmitter(homepageFragment))
        }
    }
}
