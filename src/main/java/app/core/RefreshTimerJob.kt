/*
 * Waits until shortly after a broadcast's start time, then briefly clears and restores the
 * selected channel so its observers see a fresh update.
 */
package app.core

import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastViewModel
import kotlinx.coroutines.delay
import app.core.br7
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RefreshTimerJob(
    private val startTime: ZonedDateTime,
    private val viewModel: LiveBroadcastViewModel,
) {
    suspend fun run() {
        val currentDateTime = ZonedDateTime.now()
        val today = currentDateTime.toInstant()
        val broadcastStartTime = startTime.toInstant()

        // A start time already in the past ends the job at once, with no refresh.
        if (broadcastStartTime.isBefore(today)) return

        br7.a.f("setup delay for ${abs(broadcastStartTime.toEpochMilli() - today.toEpochMilli())} millis")
        val delay = abs(broadcastStartTime.toEpochMilli() - today.toEpochMilli())

        // One extra second is added past the start time; a start 5 s away gives a 6000 ms wait.
        delay(delay + TimeUnit.SECONDS.toMillis(1))

        val selectedChannel = viewModel.selectedChannelState.value
        // The state is nulled for 100 ms, then the same channel is set again, so observers see two
        // changes instead of none.
        viewModel.selectedChannelState.value = null
        delay(100L)
        viewModel.selectedChannelState.value = selectedChannel
    }
}
