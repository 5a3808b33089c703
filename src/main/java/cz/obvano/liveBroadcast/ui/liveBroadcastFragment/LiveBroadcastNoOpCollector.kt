package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.LiveProgramItem as LiveProgram
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the current-programme flow running; the values are shown from the full data instead. */
internal object LiveBroadcastNoOpCollector : FlowCollector<LiveProgram?> {
    override suspend fun emit(value: LiveProgram?) {}
}
