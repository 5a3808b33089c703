package app.core

import android.os.Bundle
import cz.obvano.domain.model.Scenario

/**
 * Global action to the forgotten password flow (from the profile detail).
 */
data class ActionGlobalToForgottenPassword(val scenario: Scenario) : BundleConvertible {
    override val actionId: Int = R.id.action_global_to_forgotten_password

    override fun toBundle(): Bundle = Bundle().apply {
        putSerializable("scenario", scenario)
    }
}
