package app.core

class ProfileLikeCollector(
    private val source: StripRepository
) : SuspendingFetcher<ProfileLikeCollector.Params, Unit>() {

    /**
     * Always reloads the source with null, null and false, whatever params hold.
     */
    override suspend fun doWork(params: Params) {
        source.load(null, null, false)
    }

    data class Params(
        val profileId: String?,
        val vdmId: String?,
        val liked: Boolean
    )
}
