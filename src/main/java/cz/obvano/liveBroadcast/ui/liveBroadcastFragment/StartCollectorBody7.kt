/*
 * Forwards each value of the view model's nextContent flow to a new
 * LiveBroadcastNextInfoCollector, suspending while collection runs.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

internal suspend fun StartCollectorBody7(liveBroadcastFragment: LiveBroadcastFragment) {
    val owner: LiveBroadcastFragment = liveBroadcastFragment
    owner.viewModel.nextContent.collect(LiveBroadcastNextInfoCollector(liveBroadcastFragment))
}
