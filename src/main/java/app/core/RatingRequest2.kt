/*
 * Submits a user's rating together with context read from the analytics tracker: player state,
 * user id, current screen name and session id.
 */
package app.core

class RatingRequest2(
    private val repository: AuthRemoteSource,
    private val ratingSource: AnalyticsTracker2,
) : SuspendingFetcher<RatingRequest2.Params, Unit>() {

    data class Params(
        val rating: RatingSubmission
    )

    override suspend fun execute(params: RatingRequest2.Params) {
        // Fill in the UserContext used by submitUserRating.
        val playerStateName = ratingSource.getPlayerState()
        val sessionId = ratingSource.getSessionId()
        /**
         * The tracker's getters run on every execute, so each submission carries the state current
         * at that moment.
         */
        val ctx = UserContext(
            rating           = params.rating,
            playerState      = playerStateName,
            userId           = ratingSource.getUserId(),
            currentScreenUrl = ratingSource.getCurrentPage().screenName(),
            gaSessionId      = sessionId
        )
        repository.submitUserRating(ctx)
    }
}
