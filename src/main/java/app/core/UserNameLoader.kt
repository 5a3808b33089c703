/*
 * Loads UserData for the current profile. With no profile, an empty user id is still passed to
 * `loadForUser`.
 */
package app.core

class UserNameLoader(
    val storage: StripRepository,
    val userRepository: AuthRemoteSource,
) : SuspendFetcher<UserData>() {
    override suspend fun execute(params: Unit) = loadDisplayName()

    suspend fun loadDisplayName(): ApiResponse<UserData> {
        val userId = userRepository.getCurrentProfile()?.userId.orEmpty()
        return storage.loadForUser(userId)
    }
}
