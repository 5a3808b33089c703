/*
 * Loads a show's details for the current profile's age rating. doWork fetches the user profile and
 * the age-rating list, picks the rating whose slug equals the profile's, and then calls
 * getShowById with both ids.
 */
package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.AgeRatingSlug
import cz.obvano.domain.model.ShowDetail
import cz.obvano.domain.model.UserProfile

class GetShowByIdUseCase(

    private val showRepository: StripRepository,
    private val profileRepository: AuthRepository,
    private val ageRatingRepository: AgeRatingUseCase,

    ) : SuspendingFetcher<GetShowByIdUseCase.Params, ApiResponse<ShowDetail>>() {

    override suspend fun doWork(params: Params): ApiResponse<ShowDetail> {
        val userProfile: UserProfile? = profileRepository.fetch() as UserProfile?
        val profileSlug: AgeRatingSlug? = userProfile?.ageRating
        val findAgeRating = ageRatingRepository.fetch()
        val iterator: Iterable<AgeRating> = findAgeRating as Iterable<AgeRating>
        // Stays null if no rating's slug equals the profile's slug, and getShowById then receives
        // null.
        var ageRating: AgeRating? = null

        // the first rating matching the profile's slug is used
        for (rating in iterator) {
            if (rating.slug == profileSlug) {
                ageRating = rating
                break
            }
        }
        return showRepository.getShowById(params.id,
            params.profileId,
            ageRating)
    }

    data class Params(

        val id: String,
        val profileId: String,
    ) {}
}
