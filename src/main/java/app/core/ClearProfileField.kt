/*
 * No-argument callback that sets the given fragment's appRouter to null when invoked.
 */
package app.core

import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment

class ClearProfileField(private val fragment: ProfileDetailFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.appRouter = null
    }
}
