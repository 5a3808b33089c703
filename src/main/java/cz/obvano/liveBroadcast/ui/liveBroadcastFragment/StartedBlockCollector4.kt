/*
 * Collects viewModel.stateFlow into a LiveBroadcastChannelCollector bound to this fragment,
 * suspending until collection ends or is cancelled.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

internal suspend fun LiveBroadcastFragment.StartedBlockCollector4() = viewModel.stateFlow.collect(LiveBroadcastChannelCollector(this))
