package app.core

import android.os.Bundle
import cz.obvano.app.R
import cz.obvano.domain.model.Scenario

/** Navigation action action_global_to_forgotten_password; the argument keys are the destination's argument names. */
data class ActionGlobalToForgottenPassword(val scenario: Scenario) : BundleConvertible {
    override val actionId: Int
        get() = R.id.action_global_to_forgotten_password

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("scenario", scenario)
        }
}
