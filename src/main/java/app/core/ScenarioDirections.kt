/*
 * Navigation action carrying a Scenario: actionId picks the destination action, and toBundle
 * stores the scenario under key "scenario".
 */
package app.core

import android.os.Bundle
import cz.obvano.domain.model.Scenario

/**
 * From sign-in to the forgotten password flow.
 */
data class ScenarioDirections(val scenario: Scenario) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_nav_forgotten_password

    override fun toBundle(): Bundle = Bundle().apply {
        putSerializable("scenario", scenario)
    }
}
