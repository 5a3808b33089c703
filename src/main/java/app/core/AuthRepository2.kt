/*
 * Declares the local store for the cached user, the current profile, the subscription and
 * per-profile app params. Suspend calls read, save or clear a value once, and the two Flow methods
 * let callers observe the subscription and the current profile as they change.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * The local cache of the user, the current profile, the subscription and the app params.
 */
interface AuthRepository2 {
        fun observeSubscription(): Flow<SubscriptionEntity?>
        suspend fun getCachedUser(): UserInfoEntity?
        suspend fun getAppParam(profileId: String): AppParam?
        suspend fun saveProfile(profile: UserProfile)
        suspend fun clearAppParams()
        suspend fun getCurrentProfile(): UserProfileEntity?
        suspend fun saveUserInfo(userInfo: UserInfo)
        suspend fun saveAppParams(params: List<AppParam>)
        fun observeCurrentProfile(): Flow<UserProfileEntity?>
        suspend fun clearProfiles()
        suspend fun saveSubscription(subscription: SubscriptionEntity)
        suspend fun clearUser()
        /**
         * Removes the single app param for a profile id, which is the same key that getAppParam
         * looks up.
         */
        suspend fun deleteAppParam(profileId: String)

    }
