package app.core

class UserInfoUseCase(
    val repository: AuthRemoteSource
) : UseCase<ApiResponse<Unit>, UserInfoUseCase.Input>() {

    /** The remote source the account form sends its changes through. */
    val service: AuthRemoteSource get() = repository

    /**
     * Sends the changed user info and returns the remote source's answer unchanged.
     */
    override suspend fun doWork(params: Input): ApiResponse<Unit> {
        val response = repository.updateUserInfo(params.userInfo)
        return response
    }


    data class Input(
        val userInfo: OAuthUserInfo
    )
}

/** The account update under the name the account form sends it by. */
suspend fun AuthRemoteSource.sendSettings(userInfo: OAuthUserInfo): ApiResponse<Unit> = updateUserInfo(userInfo)
