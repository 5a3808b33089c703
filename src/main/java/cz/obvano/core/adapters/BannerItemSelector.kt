/*
 * Keys load states by the refresh state alone, ignoring append and prepend changes.
 */
package cz.obvano.core.adapters

import androidx.paging.CombinedLoadStates

object BannerItemSelector : (CombinedLoadStates) -> Any? {
    override fun invoke(states: CombinedLoadStates): Any? = states.refresh
}
