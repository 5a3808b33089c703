/*
 * Action that sets the upsell fragment's scenario to the downgrade analytics id, then calls
 * subscribeSelected for that fragment.
 */
package app.core

import cz.obvano.domain.model.Scenario
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment

class DowngradeAction(private val fragment: UpsellFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.scenario = Scenario.DOWNGRADE.analyticsId
        UpsellFragment.subscribeSelected(fragment)
    }
}
