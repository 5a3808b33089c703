/*
 * Looks up a single strip by vdmId and slug through the repository, returning a Boolean paired
 * with a possibly null strip.
 */
package app.core

import cz.obvano.domain.model.Strip

class StripUseCase(
    private val repository: StripRepository
) : SuspendingFetcher<StripUseCase.StripParams, Pair<Boolean, Strip?>>() {

    override suspend fun doWork(params: StripParams): Pair<Boolean, Strip?> {
        return repository.getStrip(
            vdmId = params.vdmId,
            slug = params.slug
        )
    }

    /**
     * Either field may be null and is forwarded unchanged.
     */
    data class StripParams(
        val vdmId: String?,
        val slug: String?
    )
}
