/*
 * When invoked, asks the profile detail fragment's view model to open the PinPassword destination
 * for picking a profile, with the profile-detail source, a null third argument and the
 * password-access parental scenario.
 */
package app.core

import cz.obvano.core.ui.pinPassword.Reason
import cz.obvano.core.utils.ForgottenPasswordSource
import cz.obvano.domain.model.ParentalScenario
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment

class ForgottenPasswordAction(val self: ProfileDetailFragment) :
    kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        this.self.viewModel.navigate(NavigationEvents.Destination.PinPassword(
            Reason.PICK_PROFILE,
            ForgottenPasswordSource.PROFILE_DETAIL,
            null,
            ParentalScenario.PASSWORD_ACCESS
        ))
    }
}
