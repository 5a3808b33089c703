/*
 * Sends an app-param update that stamps the current time into one of three rating dates, chosen by
 * Params.type. The other two dates come from preferences, and the remaining fields are copied from
 * the stored app param. Without a user, it returns an error response and sends nothing.
 */
package app.core

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class UpdateRatingDateUseCase(
    private val ratingRepository: ConfigUpdater,
    private val profileRepository: ProfileRepository,
    private val profileProvider: AuthRepository,
    private val preferences: AppPreferences,
) : SuspendingFetcher<UpdateRatingDateUseCase.Params, ApiResponse<Unit>>() {


    /**
     * currentTime is computed when Params is built, not when doWork runs. It is formatted as an
     * ISO offset date-time with nanoseconds zeroed.
     */
    data class Params(
        val type: Int,
        val currentTime: String = ZonedDateTime.now()
            .withNano(0)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
    )


    override suspend fun doWork(params: Params): ApiResponse<Unit> {
        val userId = profileProvider.fetch()?.userId ?: return ApiResponse(ApiResultError)
        /**
         * When no app param is stored, every copied field becomes null.
         */
        val currentAppParam = profileRepository.dataSource.getAppParam(userId)

        val newAppParam = AppParam(
            id = userId,
            hasNoAds = currentAppParam?.hasNoAds,
            isAdult = currentAppParam?.isAdult,
            hasShownBlikTermsDialog = currentAppParam?.hasShownBlikTermsDialog,
            passwordIdentifier = currentAppParam?.passwordIdentifier,
            preferredSubtitleLanguage = currentAppParam?.preferredSubtitleLanguage,
            preferredAudioLanguage = currentAppParam?.preferredAudioLanguage
        )

        /**
         * Type 1 stamps the profile date, 3 the user date and 2 the theme date; any other type
         * sends all three stored preference values unchanged.
         */
        val profileRatingDate = if (params.type == 1) params.currentTime else preferences.profileName
        val userRatingDate = if (params.type == 3) params.currentTime else preferences.userName
        val themeRatingDate = if (params.type == 2) params.currentTime else preferences.theme


        /**
         * The arguments are false followed by the dates in the order profile, theme, user, which
         * differs from the order in which they are declared above.
         */
        return ratingRepository.useCase.updateAppParam(
            newAppParam,
            false,
            profileRatingDate,
            themeRatingDate,
            userRatingDate
        )
    }
}
