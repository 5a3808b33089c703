/*
 * Fetches a video by serial number, passing along the age rating whose slug matches the current
 * profile's rating.
 */
package app.core

import cz.obvano.domain.model.VideoDetail

class VideoBySerialUseCase(
    private val videoRepository: IStripRepository,
    private val profileRepository: IAuthRepository,
    private val ageRatingRepository: IAgeRatingUseCase
) : SuspendingFetcher<VideoBySerialUseCase.Params, ApiResponse<VideoDetail>>() {

    suspend fun fetchVideo(params: Params): ApiResponse<VideoDetail> {
        val profileAgeRating = profileRepository.fetch()?.ageRating
        // If there is no profile, no rating or no slug match, ageRating is null and is passed on
        // as null.
        val ageRating =
            ageRatingRepository.fetch().find { it.slug == profileAgeRating }
        return videoRepository.fetchBySerial(
            serialNumber = params.serialNumber,
            id = params.profileId,
            ageRating = ageRating
        )
    }

    /**
     * SuspendingFetcher's entry point only delegates to fetchVideo.
     */
    override suspend fun doWork(params: Params) = fetchVideo(params)

    data class Params(val serialNumber: String, val profileId: String?)
}
