/*
 * Drains the view model's nextProgram flow through NoOpEmitter, so its values are ignored.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

internal suspend fun StartCollectorBody9(liveBroadcastFragment: LiveBroadcastFragment) {
    liveBroadcastFragment.viewModel.nextProgram.collect(NoOpEmitter)
}
