package cz.obvano.dashboard.ui.homepageFragment

/**
 * Collects the channel list into its collector.
 */
suspend fun createdChannelCollector(homepage: HomepageFragment) {
    // Suspends while the flow keeps emitting; each call builds a fresh collector.
    homepage.viewModel.channelList.collect(ChannelListCollector(homepage))
}
