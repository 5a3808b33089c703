/*
 * Fetches the signed-in user as a no-argument fetcher: the current session is used when present,
 * and the config's data is fetched only when it is missing.
 */
package app.core

class CollectorAdapter(private val source: AuthRemoteSource) : SuspendingFetcher<Unit, UserInfo?>() {

	suspend fun fetchSession(): UserInfo? {
		return source.getCurrentSession() ?: source.fetchConfig().first.data
	}

	/** The signed-in user, as fetchSession finds it. */
	suspend fun getUser(): UserInfo? = fetchSession()

	override suspend fun doWork(value: Unit): UserInfo? {
		return fetchSession()
	}
}
