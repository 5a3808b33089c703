package app.core

internal class CollectorAdapter(private val source: AuthRemoteSource) : SuspendingFetcher<Unit, UserInfo?>() {

	suspend fun fetchSession(): UserInfo? {
		// Config is fetched only when no current session is available.
		return source.getCurrentSession() ?: source.fetchConfig().second.body
	}

	override suspend fun doWork(value: Unit): UserInfo? {
		return fetchSession()
	}
}
