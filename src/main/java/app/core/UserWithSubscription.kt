package app.core

/**
 * Spojení: [oAuthUserInfo] + volitelná [subscription].
 */
data class UserWithSubscription(
    val oAuthUserInfo: UserInfo,
    val subscription: Subscription?,
)
