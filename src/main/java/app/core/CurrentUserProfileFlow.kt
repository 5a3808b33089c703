/*
 * Maps each profile entity from the upstream flow to a domain profile as it is collected, and
 * passes null entries through as null.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentUserProfileFlow(private val upstream: Flow<UserProfileEntity?>) : Flow<UserProfile?> {

    override suspend fun collect(collector: FlowCollector<UserProfile?>) {
        upstream.collect(object : FlowCollector<UserProfileEntity?> {

            override suspend fun emit(value: UserProfileEntity?) {
                val result = value?.let(UserProfileEntity::toUserProfile)
                collector.emit(result)
            }
        })
    }
}
