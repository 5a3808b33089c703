package app.core

import android.os.Bundle
import cz.obvano.domain.model.Scenario

/**
 * From the profile picker to the forgotten password flow.
 */
data class ActionWhoIsWatchingToForgottenPassword(val scenario: Scenario) : BundleConvertible {
    override val actionId: Int = R.id.action_who_is_watching_to_forgotten_password

    override fun toBundle(): Bundle = Bundle().apply {
        putSerializable("scenario", scenario)
    }
}
