/*
 * Keyless fetcher whose execution refreshes the subscription through the auth remote source.
 */
package app.core

class CastSessionFlow(private val remoteSource: AuthRemoteSource) : SuspendFetcher<Unit>() {
    override suspend fun execute(key: Unit) = remoteSource.refreshSubscription()
}
