/*
 * Calling this action posts to the repository's API how much of an item was viewed, at which
 * position, and whether viewing finished.
 */
package app.core

import cz.obvano.network.api.request.AdditionalDataRequest
import cz.obvano.network.api.request.ViewPortionRequest

class RecordViewPortionAction(
    private val repository: RecombeeRepositoryImpl,
    private val percent: Int,
    private val itemId: String,
    private val position: Int,
    private val finished: Boolean,
    private val sessionId: String,
) {
    /**
     * The percentage becomes a fraction, so 75 is sent as 0.75. The timestamp is whole epoch
     * seconds, because integer division drops the milliseconds.
     */
    suspend operator fun invoke() = repository.api.postViewPortion(
        ViewPortionRequest(
            itemId,
            position,
            percent.toFloat() / 100F,
            System.currentTimeMillis() / 1000,
            finished,
            sessionId,
            AdditionalDataRequest(
                "mobile_app"
            )
        )
    )
}
