package app.core

/** After a profile switch: loads the new current profile's app parameters (quality, automatic play). */
class ProfileUpdateUseCase(private val source: AuthRemoteSource) :
    UseCase<ApiResponse<Unit>, ProfileUpdateUseCase.ProfileUpdateParams>() {

    data class ProfileUpdateParams(val profileId: String)

    override suspend fun doWork(params: ProfileUpdateParams): ApiResponse<Unit> = source.fetchAppParams(params.profileId)
}
