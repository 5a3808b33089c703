package app.core

class ProfileLikeCollector(
    private val source: StripRepository
) : SuspendingFetcher<ProfileLikeCollector.Params, Unit>() {

    /** Sends the profile's like (or dislike) of the title. */
    override suspend fun doWork(params: Params) {
        source.load(params.profileId, params.vdmId, params.liked)
    }

    data class Params(
        val profileId: String?,
        val vdmId: String?,
        val liked: Boolean
    )
}
