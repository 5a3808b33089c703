/*
 * Collects viewModel.eventFlow into a LiveBroadcastErrorCollector bound to this fragment,
 * suspending until collection ends or is cancelled.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

internal suspend fun LiveBroadcastFragment.StartedBlockCollector5() = viewModel.eventFlow.collect(LiveBroadcastErrorCollector(this))
