/*
 * Use case that takes a profile id and returns the flow of data states from updateProfileLanguage
 * unchanged.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class ProfileFlowFunction(
    private val profileRepository: AuthRemoteSource,
) : SuspendingFetcher<ProfileFlowFunction.Params, Flow<DataState<DataModule>>>() {

    data class Params(val profileId: String)

    override suspend fun execute(params: Params): Flow<DataState<DataModule>> {
        return profileRepository.updateProfileLanguage(params.profileId)
    }
}
