package app.core

import kotlinx.coroutines.flow.Flow

/**
 * DAO of the profiles table (the UserProfileDao that UserProfileDaoImpl implements): the current
 * profile, stored as a single row.
 */
interface AuthDao {
    suspend fun getUserProfile(): UserProfileEntity?
    fun observeUserProfile(): Flow<UserProfileEntity?>
    suspend fun deleteUserProfile()
    suspend fun storeUserProfile(userProfileEntity: UserProfileEntity)
}
