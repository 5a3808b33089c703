package app.core

/**
 * A suspending fetcher
 */
class PurchaseStep(private val delegate: AuthRemoteSource) : SuspendingFetcher() {
    data class Params(
        val tokenData: String,
        val packageName: String,
        val price: Float,
        val currencyCode: String
    )

    /**
     * Each Params field is passed to submitRating by name, so field order in Params does not
     * matter.
     */
    override suspend fun invoke(input: Params) = delegate.submitRating(
        tokenData = input.tokenData,
        packageName = input.packageName,
        price = input.price,
        currencyCode = input.currencyCode
    )
}
