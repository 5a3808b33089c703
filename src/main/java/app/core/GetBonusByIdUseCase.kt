/*
 * Fetches one bonus for the current profile: reads the profile, picks the age rating whose slug
 * equals the profile's rating, then queries the bonus repository with the bonus id, profile id and
 * that rating.
 */
package app.core

import cz.obvano.domain.model.BonusDetail

class GetBonusByIdUseCase(
    private val bonusRepository: StripRepository,
    private val profileRepository: AuthRepository,
    private val ratingRepository: AgeRatingUseCase
) : SuspendingFetcher<GetBonusByIdUseCase.Params, ApiResponse<BonusDetail>>() {

    data class Params(
        val id: String
    )

    override suspend fun doWork(params: Params): ApiResponse<BonusDetail> {

        val profile = profileRepository.getProfile()
        /**
         * Null when there is no profile; the rating is then null unless some slug is null.
         */
        val id = profile?.ageRating

        val ratings = ratingRepository.getAgeRatings()

        // Age rating whose slug matches the profile's, if any
        val rating = ratings.firstOrNull { it.slug == id }

        return bonusRepository.getBonusById(params.id, profile?.id, rating)
    }


}
