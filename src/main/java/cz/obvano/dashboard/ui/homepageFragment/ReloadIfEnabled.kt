/*
 * Serves as a no-argument callback that launches a full page load in the loader's scope, but only
 * while reloads are enabled.
 */
package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.launch

class ReloadIfEnabled(
    private val homepageFragment: HomepageFragment
):()-> Unit {
    override fun invoke() {
        homepageFragment.viewModel.pageLoader.run {
            if (isReloadEnabled) {
                scope.launch {
                    loadPage(PageType.ALL)
                    // Runs after loadPage completes in the same coroutine.
                    updateState(ComposedObserverLoading())
                }
            }
        }
    }
}
