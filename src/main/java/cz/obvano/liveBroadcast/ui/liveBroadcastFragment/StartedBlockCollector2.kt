package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.NoOpFlowCollector

// Collects only for the flow's side effects; emitted values are dropped.
internal suspend fun LiveBroadcastFragment.StartedBlockCollector2() = viewModel.sideEffectFlow.collect(NoOpFlowCollector)
