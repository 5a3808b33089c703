/*
 * Supplies the selected plan screen's one navigation action as an id-only NavDirections with no
 * arguments.
 */
package cz.obvano.subscription.ui.planSelectedFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.obvano.app.R

/**
 * The actions of the selected plan screen.
 */
class PremiumSelectionFragmentDirections private constructor() {
    companion object {
        fun actionToContinueWatching(): NavDirections = ActionOnlyNavDirections(R.id.action_to_continue_watching)
    }
}
