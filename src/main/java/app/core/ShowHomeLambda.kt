/*
 * Sends the mine screen back home by firing the view model's reset event and then sending the HOME
 * filter.
 */
package app.core

import app.core.HomeFilter.Type as FilterType
import cz.obvano.mine.ui.mineFragment.MineFragment

class ShowHomeLambda(
    private val fragment: MineFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.resetEvents.event.setValue(Unit)
        fragment.viewModel.filterEvents.send(FilterType.HOME)
    }
}
