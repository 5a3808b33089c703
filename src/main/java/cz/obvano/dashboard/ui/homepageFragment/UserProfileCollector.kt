/*
 * Applies each non-null user profile to the homepage. A kids profile hides the filter header and
 * turns kids mode on. A change of profile resets the filters, and null values are skipped.
 */
package cz.obvano.dashboard.ui.homepageFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import cz.obvano.domain.model.UserProfile

internal class UserProfileCollector<T>(private val homepageFragment: HomepageFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        with(homepageFragment) {
            (value as UserProfile?)?.also { profile ->
                with(homepageFragment) {
                    binding.dashboardFilterHeader.visibility =
                        if (!profile.getIsKids()) View.VISIBLE else View.GONE
                    viewModel.configProvider.kidsMode.value = profile.getIsKids()
                    // The first profile is only stored. A later profile that differs by equals()
                    // resets the filters before it is stored, and an equal profile leaves
                    // everything as is.
                    userProfile?.also {
                        if (profile != it) {
                            resetFilters()
                            userProfile = profile
                        }
                    } ?: run {
                        userProfile = profile
                    }
                }
            }
        }
    }
}
