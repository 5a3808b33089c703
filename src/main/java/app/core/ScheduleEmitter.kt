/*
 * Fetches a schedule strip from the repository for an optional day and channel list, passing both
 * through unchanged, nulls included.
 */
package app.core

import cz.obvano.network.api.response.StripResponse

class ScheduleEmitter(
    private val scheduleRepository: StripRepository
) : SuspendingFetcher<ScheduleEmitter.Params, StripResponse>() {

    data class Params(
        val day: Int? = null,
        val channels: String? = null
    )

    override suspend fun doWork(params: Params) = scheduleRepository.getSchedule(
        day = params.day, channels = params.channels
    )
}
