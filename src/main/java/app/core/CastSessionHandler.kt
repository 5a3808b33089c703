/*
 * Suspending fetch step that passes two optional identifiers to the strip repository and returns
 * whatever that lookup yields, untyped as Any?.
 */
package app.core

class CastSessionHandler(val stripRepository: StripRepository) : SuspendingFetcher<CastSessionHandler.Params, Any?>() {

    override suspend fun doWork(params: Params): Any? {
        return stripRepository.getStrips(params.vdmId, params.profileUlid)
    }

    data class Params(
        val vdmId: String?,
        val profileUlid: String?
    )
}
