/*
 * Forwards each value of the view model's loading flow to a new LiveBroadcastLoadingCollector,
 * suspending while collection runs.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

internal suspend fun StartCollectorBody6(liveBroadcastFragment: LiveBroadcastFragment) {
    val owner: LiveBroadcastFragment = liveBroadcastFragment
    owner.viewModel.loading.collect(LiveBroadcastLoadingCollector(liveBroadcastFragment))
}
