package cz.obvano.contentDetail.ui.contentDetailFragment

import app.core.ActionHandler2

/**
 * Bound reference to [ActionHandler2.popBackStack].
 */
class PopBackStackRef(
    private val navController: ActionHandler2,
) : () -> Unit {

    /**
     * Each invocation pops once on the controller given at construction.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
