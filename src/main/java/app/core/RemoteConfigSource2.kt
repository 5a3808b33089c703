package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow

/** What the rating prompt follows of the account: the profile signed in, from the auth source. */
class RemoteConfigSource2(val profileSource: AuthRemoteSource)

/** The signed-in profile as it changes; null while none is picked. */
fun AuthRemoteSource.observeProfile(): Flow<UserProfile?> = observeCurrentProfile()
