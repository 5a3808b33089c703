/*
 * Gives a shared collector for nullable program info that receives values and does nothing with
 * them.
 */
package cz.obvano.liveBroadcast.ui.liveBroadcastFragment

import app.core.ProgramInfo
import kotlinx.coroutines.flow.FlowCollector

/** Collector that ignores every value. */
internal val NoOpEmitter = object : FlowCollector<ProgramInfo?> {
    override suspend fun emit(value: ProgramInfo?) {}
}
