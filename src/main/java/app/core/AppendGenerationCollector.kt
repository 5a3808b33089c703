package app.core

import androidx.paging.PageFetcherSnapshotState
import kotlinx.coroutines.flow.FlowCollector

class AppendGenerationCollector(
    private val stateGroup: PageFetcherSnapshotState<Any, Any>
) {
    /**
     * Each call repeats the send with the state's value at that moment.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // Sends the current append generation id into the state's channel
        stateGroup.j.e(stateGroup.h)
    }
}
