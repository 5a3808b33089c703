/*
 * Fetches the strips of one channel by passing the channel id from its parameters straight to the
 * strip repository.
 */
package app.core

import cz.obvano.domain.model.Strip

class ChannelUseCase(
    private val repository: StripRepository
) : SuspendingFetcher<ChannelUseCase.Params, List<Strip>>() {

    override suspend fun doWork(params: Params): List<Strip> {
        return repository.getByChannelId(
            channelId = params.channelId
        )
    }

    data class Params(
        val channelId: String
    )
}
