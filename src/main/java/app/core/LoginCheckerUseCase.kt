/*
 * Bundles twenty use cases into one value passed as constructor properties; as a data class, its
 * equals, hashCode and copy cover all of them. The four getters at the end add no state and only
 * read existing properties under other names.
 */
package app.core

data class LoginCheckerUseCase(
    val generateNewAccessTokenUseCase: GenerateNewAccessTokenUseCase,
    val isUserEmailVerifiedUseCase: IsUserEmailVerifiedUseCase,
    val getAllProfilesUseCase: GetAllProfilesUseCase,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val getAppParamsUseCase: GetAppParamsUseCase,
    val updateAppParamsUseCase: UpdateAppParamsUseCase,
    val setUserProfileUseCase: SetUserProfileUseCase,
    val getUserInfoUseCase: GetUserInfoUseCase,
    val getAllSlotsUseCase: GetAllSlotsUseCase,
    val logoutUseCase: LogoutUseCase,
    val getChannelsForFilterUseCase: GetChannelsForFilterUseCase,
    val getGenresForFilterUseCase: GetGenresForFilterUseCase,
    val getCurrentCountryUseCase: GetCurrentCountryUseCase,
    val createSlotUseCase: CreateSlotUseCase,
    val getUserActiveNotificationsUseCase: GetUserActiveNotificationsUseCase,
    val getAllDownloadedMediaUseCase: GetAllDownloadedMediaUseCase,
    val getVideoByIdUseCase: GetVideoByIdUseCase,
    val updateDrupalIdToDownloaded: UpdateDrupalIdToDownloadedUseCase,
    val fetchInactivityInterval: GetInactivityIntervalUseCase,
    val getAllAgeRatings: GetAllAgeRatingsUseCase,
) {
    /** The use cases checkDownloadedVideos reads, under its names. */
    val userProfileUseCase get() = getUserProfileUseCase
    /**
     * Each alias reads its property on every access, so a copy with a replaced use case changes
     * the alias as well.
     */
    val downloadedMediaUseCase get() = getAllDownloadedMediaUseCase
    val videoDetailUseCase get() = getVideoByIdUseCase
    val downloadUpdateUseCase get() = updateDrupalIdToDownloaded
}
