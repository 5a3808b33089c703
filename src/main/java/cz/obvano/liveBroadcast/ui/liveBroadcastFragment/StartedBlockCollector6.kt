/*
 * Passes viewModel.updatesFlow and a LiveBroadcastStripListCollector bound to this fragment to
 * AwaitHelper.collectFlow.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.AwaitHelper

internal suspend fun LiveBroadcastFragment.StartedBlockCollector6() = AwaitHelper.collectFlow(viewModel.updatesFlow, LiveBroadcastStripListCollector(this))
