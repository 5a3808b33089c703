package cz.obvano.dashboard.ui.homepageFragment

/**
 * Collects the progress state into its collector.
 */
suspend fun startedStateCollector(homepage: HomepageFragment) {
    // Suspends while the flow keeps emitting; each call builds a fresh collector.
    homepage.viewModel.progressState.collect(ProgressVisibilityCollector(homepage))
}
