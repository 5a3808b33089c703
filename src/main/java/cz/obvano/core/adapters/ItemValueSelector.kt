/*
 * Supplies the refresh state as the key for distinct filtering of load states.
 */
package cz.obvano.core.adapters

import androidx.paging.CombinedLoadStates

object ItemValueSelector : (CombinedLoadStates) -> Any {
    override fun invoke(states: CombinedLoadStates): Any =
        states.refresh
}
