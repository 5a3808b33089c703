/*
 * Runs the action stored at the selected tab index; an index outside the list does nothing.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.core.ui.CustomTabBar

class TabSelectionListener(private val actions: List<() -> Unit>) : CustomTabBar.ChangeListener {
    override fun onIndexChanged(index: Int) {
        actions.getOrNull(index)?.invoke()
    }
}
