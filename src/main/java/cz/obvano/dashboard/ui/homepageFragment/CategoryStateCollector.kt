package cz.obvano.dashboard.ui.homepageFragment

/**
 * Waits for the currently selected category and forwards it to the selection collector.
 */
suspend fun categoryStateCollector(homepage: HomepageFragment) {
    // Suspends while the flow keeps emitting; each call builds a fresh collector.
    homepage.viewModel.filterHolder.categoryFlow.collect(CategorySelectionCollector(homepage))
}
