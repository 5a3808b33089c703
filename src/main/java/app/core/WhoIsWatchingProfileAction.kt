/*
 * A no-argument callback holding a fragment and a profile; invoking it hands that profile to the
 * fragment's onProfileSelected.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.profile.ui.whoIsWatchingFragment.WhoIsWatchingFragment

class WhoIsWatchingProfileAction(val fragment: WhoIsWatchingFragment, val profile: UserProfile) : () -> Unit {
    override fun invoke() {
        WhoIsWatchingFragment.onProfileSelected(fragment, profile)
    }
}
