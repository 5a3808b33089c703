/*
 * Acts as a SuspendingFetcher whose doWork passes the profile and vdm ids from Params to
 * StripRepository.fetchForProfile.
 */
package app.core

class ProfileParamsCollector(
    private val repository: StripRepository
) : SuspendingFetcher<ProfileParamsCollector.Params, PlayerProfilesModel>() {

    override suspend fun doWork(params: Params): PlayerProfilesModel {
        return repository.fetchForProfile(params.profileId, params.vdmId)
    }

    /**
     * Both ids default to null.
     */
    data class Params(
        val profileId: String? = null,
        val vdmId: String? = null
    )
}
