package app.core

import com.google.android.gms.cast.framework.Session

class UserInfoUseCase(
    val repository: AuthRemoteSource
) : UseCase<Session?, UserInfoUseCase.Input>() {

    /**
     * Returns the session from the remote source unchanged, null included.
     */
    override suspend fun run(params: Input): Session? {
        val response = repository.fetchSession(params.userInfo)
        return response
    }


    data class Input(
        val userInfo: UserInfo
    )
}
