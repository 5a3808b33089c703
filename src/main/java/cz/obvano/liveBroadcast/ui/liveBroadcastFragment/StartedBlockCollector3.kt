/*
 * Passes viewModel.source.flow and a LiveBroadcastStateCollector bound to this fragment to
 * AwaitHelper.collectFlow.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.AwaitHelper

internal suspend fun LiveBroadcastFragment.StartedBlockCollector3() = AwaitHelper.collectFlow(viewModel.source.flow, LiveBroadcastStateCollector(this))
