package cz.obvano.dashboard.ui.homepageFragment

import app.core.ResetRefreshContinuation
import kotlinx.coroutines.launch

// lambda: on a true flag reloads the count and launches ResetRefreshContinuation on the connectivity checker
class RefreshCollector(private val fragment: HomepageFragment) {
    /**
     * A false flag does nothing; only a true flag reloads the count and starts the reset on the
     * checker.
     */
    suspend operator fun invoke(b: Boolean) {
        if (b) {
            fragment.viewModel.loadNotificationCount()
            val checker = fragment.viewModel.connectivityChecker
            checker.launch(block = ResetRefreshContinuation(checker))
        }
    }

}
