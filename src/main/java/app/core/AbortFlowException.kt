package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** Thrown by a collector to stop its flow once it has what it needs; [owner] is the collector that stopped it. */
class AbortFlowException(val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed")
