/*
 * Wraps a NavController so that popping its back stack can be passed around as a plain function.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.navigation.NavController

/**
 * Bound reference to [NavController.popBackStack].
 */
class PopBackStackRef(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
