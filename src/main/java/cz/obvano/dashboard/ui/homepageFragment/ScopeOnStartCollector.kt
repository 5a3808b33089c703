/*
 * Copies the first non-null content scope from the view model into the homepage fragment's scope
 * field. It does this while the fragment's view is STARTED.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal suspend fun scopeOnStartCollector(
    fragment: Fragment,
    homepageFragment: HomepageFragment
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // take(1) ends collection after one value. Each new STARTED state runs this block
            // again, so the scope may be reassigned.
            homepageFragment.viewModel.contentScope.filterNotNull().take(1).collectLatest {
                homepageFragment.scope = it
            }
        }
    }
}
