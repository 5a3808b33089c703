package cz.obvano.dashboard.ui.homepageFragment

/**
 * Collects the filter holder's section flow into its collector.
 */
suspend fun filterStateCollector(homepage: HomepageFragment) {
    // Suspends while the flow keeps emitting; each call builds a fresh collector.
    homepage.viewModel.filterHolder.sectionFlow.collect(SectionCollector(homepage))
}
