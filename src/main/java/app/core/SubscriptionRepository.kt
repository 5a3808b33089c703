package app.core

/**
 * The signed-in user's account, fetched fresh from the server (which also refreshes the cached
 * copy and the stored subscription).
 */
class SubscriptionRepository(val source: AuthRemoteSource) {
    suspend fun fetch(): ApiResponse<UserInfo> = source.fetchConfig().first

    /** Whether the account, fetched fresh, has a paid subscription. */
    suspend fun fetchSubscriptionStatus(): ApiResponse<SubscriptionStatus> {
        val response = fetch()
        return ApiResponse(response.result, response.data?.let { SubscriptionStatus(it.primaPlayActive?.paidSubscription == true) }, response.error)
    }

    /** The stored subscription, as the local store holds it. */
    fun observeSubscription() = source.observeSubscription()

    /** What a user-info call answers: the account, read by the account check. */
    interface UserInfoResult {
        val userInfo: UserInfo?
    }
}
