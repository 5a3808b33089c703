/*
 * Groups the profile-related use cases and repositories into one value, so a consumer can receive
 * all of them through a single constructor argument.
 */
package app.core

data class AbstractProfileUseCaseProvider(
    val createProfile: CreateProfileUseCase,
    val setUserProfile: SetUserProfileUseCase,
    val editProfile: EditProfileUseCase,
    val getAllProfiles: ProfileSelectionFlow,
    val deleteAppParam: DeleteAppParamUseCase,
    val fetchAppParams: FetchAppParamsUseCase,
    val getCurrentUserProfile: AuthRepository,
    val deleteProfile: DeleteProfileUseCase,
    val getAvatars: GetAvatarsUseCase
)
