package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.DeviceSlot
import cz.obvano.domain.model.SubscriptionInfo
import cz.obvano.domain.model.UserProfile

/**
 * Remote account, profile, device and subscription operations. Most calls wrap their result in
 * ApiResponse. getLocalSettings, getCurrentProfile, getCurrentSession, syncAccount and
 * fetchDevices return values directly, and verifyEmail returns nothing.
 */
interface AuthRemoteSource {
    fun getApiVersion(): Int
    suspend fun registerAccount(
        email: String,
        password: String,
        firstName: String,
        birthYear: String,
        gender: String,
        newsletterAgreed: Boolean,
        serviceToken: String,
        consentData: String
    ): ApiResponse<Registration>

    suspend fun authenticate(
        email: String,
        password: String,
        newsletterAgreed: String
    ): ApiResponse<LoginResult>

    /**
     * Accepts null.
     */
    fun storeToken(token: String?)
    fun getSessionId(): String
    fun getRemoteConfig(): RemoteConfigProvider
    suspend fun clearSession(): ApiResponse<Unit>

    suspend fun login(email: String): AppParam

    fun fetchConfig(): Any
    suspend fun updateProfile(info: UserProfile, serviceToken: String, consents: Boolean): ApiResponse<Unit>

    suspend fun uploadProfileImage(info: UserProfile, email: String): ApiResponse<String>
    suspend fun getUserInfo(): ApiResponse<UserEmailStatus>
    suspend fun fetchProfile(email: String): ApiResponse<EmailValidationResult>
    suspend fun resetPin(email: String, token: String): ApiResponse<Unit>
    suspend fun getDeviceSlots(): ApiResponse<List<DeviceSlot>>
    suspend fun removeDeviceSlot(slotId: String): ApiResponse<Unit>
    suspend fun verifyEmail(token: String)
    suspend fun getSubscriptions(): ApiResponse<List<SubscriptionInfo>>
    /**
     * Accepts a null info, as does updateContact.
     */
    suspend fun updateSubscriptionSettings(info: RatingEvent?): ApiResponse<Unit>

    suspend fun getLocalSettings(): List<LocalSetting>
    suspend fun deleteAccount(): ApiResponse<Unit>
    /**
     * Unless told otherwise, a temporary token is used. Email, password and token are all optional
     * and default to null.
     */
    suspend fun loginWithCredentials(
        params: AppParam,
        useTemporaryToken: Boolean = true,
        email: String? = null,
        password: String? = null,
        token: String? = null
    ): ApiResponse<Unit>

    suspend fun updateContact(info: RatingEvent?): ApiResponse<Unit>
    suspend fun changePin(oldPin: String, newPin: String): ApiResponse<Unit>
    /**
     * May return null, as fetchDevices may.
     */
    suspend fun syncAccount(): JsonObject?
    suspend fun getUserProfiles(): ApiResponse<List<UserProfile>>

    fun getSessionStore(): CurrentUserProfileFlow

    suspend fun getAccessToken(): String
    suspend fun updatePreferences(info: OAuthUserInfo): ApiResponse<Unit>

    suspend fun getAvatars(): ApiResponse<List<Avatar>>
    suspend fun getCurrentProfile(): UserProfile
    suspend fun saveProfileLocally(info: UserProfile): Boolean
    suspend fun selectProfile(ulid: String): ApiResponse<Unit>

    suspend fun deleteSlot(slotId: String): ApiResponse<Unit>
    suspend fun createNewSlot(name: String, gender: String): ApiResponse<Boolean>
    suspend fun unlinkDevice(deviceId: String): ApiResponse<Unit>
    fun getPreferences(): SubscriptionFlow
    suspend fun refreshToken(): ApiResponse<Unit>
    suspend fun registerDevice(): ApiResponse<Unit>
    suspend fun updateProfileLanguage(languageCode: String): ApiResponse<Unit>
    suspend fun refreshSubscription(): ApiResponse<Unit>
    suspend fun fetchDevices(): JsonObject?
    suspend fun removeDevice(deviceId: String): ApiResponse<Unit>

    /**
     * The Boolean inside the response carries the result of the PIN check.
     */
    suspend fun validatePin(pin: String, profileUlid: String): ApiResponse<Boolean>
    suspend fun getProfileNames(email: String, profileUlid: String): ApiResponse<List<String>>
    suspend fun isEmailRegistered(email: String): ApiResponse<Boolean>
    suspend fun getCurrentSession(): UserInfo
    suspend fun getAgeRatings(): ApiResponse<List<AgeRating>>
    suspend fun submitRating(
        email: String,
        type: String,
        score: Float,
        profileUlid: String
    ): ApiResponse<Unit>

    suspend fun logout(): ApiResponse<Unit>
    suspend fun sendPasswordReset(profileUlid: String): ApiResponse<Unit>
}
