package app.core

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * Names the content detail's use cases (ContentDetailUseCases) reach their parts by.
 */

/** The remove-ratings use case: the file ProfileRecommendationFlow.kt holds it as RecommendationInteractionUseCase. */
typealias ProfileRecommendationFlow = RecommendationInteractionUseCase

/** Its repository is the recommendation source its Koin definition passes. */
typealias RecommendationRepository = StripRemoteSource

/** The interaction RecommendationInteractionUseCase sends: the removal of a rating (an absent id goes as empty). */
suspend fun StripRemoteSource.sendInteraction(
    profileId: String?,
    itemId: Int,
    recommId: String?,
    cascadeCreate: Boolean
): ApiResponse<Unit> = removeRating(profileId.orEmpty(), itemId, recommId.orEmpty(), cascadeCreate)

/** The rating removal's result (user.user.profile.rating.remove), as the repository's other profile actions give it. */
typealias PlayerProfilesModel = ApiResponse<Unit>

/** The followed programme of a profile: a row of the `topics` table (SubscriptionTopicEntity). */
fun FillRequestTracker(profileId: String?, programNid: Int): SubscriptionTopicEntity =
    SubscriptionTopicEntity(programNid, profileId.orEmpty())

/** Waits for a Play services task and gives its result (its failure is thrown). */
suspend fun <T> awaitTask(task: Task<T>): T = task.await()
