package app.core

import cz.obvano.domain.model.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * Many calls return Any?, so callers must cast the results themselves.
 */
interface AuthRepository2 {
        fun observeUser(): Flow<SubscriptionEntity?>
        suspend fun loadSlots(): Any?
        suspend fun fetchDevice(id: String): AppParam
        suspend fun saveProfile(profile: UserProfile)
        suspend fun refreshSlots(): Any?
        suspend fun refreshUser(): Any?
        suspend fun updateDevice(device: DeviceUpdate): Any?
        suspend fun saveDevices(devices: List<AppParam>)
        fun observeSlots(): Flow<UserProfileEntity?>
        suspend fun refreshProfile(): Any?
        suspend fun removeDevice(subscription: SubscriptionEntity?): Any?
        suspend fun refreshDevices(): Any?
        suspend fun registerDevice(installationId: String): Any?

    }
