package cz.obvano.core.adapters

import shared.LoadStateSet

/**
 * Key for distinctBy: two load state sets count as equal when their refresh states match.
 */
object ItemValueSelector : (LoadStateSet) -> Any {
    override fun invoke(states: LoadStateSet): Any =
        states.refresh
}
