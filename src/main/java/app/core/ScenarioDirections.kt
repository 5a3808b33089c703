package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.obvano.domain.model.Scenario

/**
 * From sign-in to the forgotten password flow.
 */
data class ScenarioDirections(val scenario: Scenario) : NavDirections, BundleConvertible {
    override val actionId: Int = R.id.proceed_to_nav_forgotten_password

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("scenario", scenario)
        }

    override fun getId(): Int = actionId

    override fun toBundle(): Bundle = arguments
}
