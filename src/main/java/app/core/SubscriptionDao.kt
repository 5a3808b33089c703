package app.core

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the subscription table as the database hands it out (the local source calls it its session
 * store): the one stored subscription, its removal and its replacement.
 */
interface SubscriptionDao {
    fun observeUser(): Flow<SubscriptionEntity?>

    suspend fun clear()

    /** Stores the subscription, replacing the row of the same id. */
    suspend fun removeDevice(subscription: SubscriptionEntity)
}
