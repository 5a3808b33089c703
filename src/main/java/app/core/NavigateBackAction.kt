/*
 * Runs the optional callback first, then pops the host's navigation back stack.
 */
package app.core

class NavigateBackAction(
    private val host: ErrorDialogs,
    private val onNavigate: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onNavigate?.invoke()
        host.navController.popBackStack()
    }
}
