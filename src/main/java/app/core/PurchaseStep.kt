/*
 * Runs one purchase submission as a SuspendingFetcher step. The four Params fields are forwarded
 * by name to the remote source's submitRating call, and its ApiResponse is returned unchanged.
 */
package app.core

/**
 * A suspending fetcher
 */
class PurchaseStep(private val delegate: AuthRemoteSource) : SuspendingFetcher<PurchaseStep.Params, ApiResponse<Unit>>() {
    /** The source the splash sends the purchase token through. */
    val remoteSource: AuthRemoteSource get() = delegate

    data class Params(
        val tokenData: String,
        val packageName: String,
        val price: Float,
        val currencyCode: String
    )

    override suspend fun doWork(input: Params) = delegate.submitRating(
        tokenData = input.tokenData,
        packageName = input.packageName,
        price = input.price,
        currencyCode = input.currencyCode
    )
}
