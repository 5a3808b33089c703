package app.core

import cz.obvano.domain.model.AgeRating
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.DeviceSlot
import cz.obvano.domain.model.SubscriptionInfo
import cz.obvano.domain.model.UserProfile
import cz.obvano.network.api.response.OAuthUserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Remote account, profile, device and subscription operations. Most calls wrap their result in
 * ApiResponse. The getters (getApiVersion, getSessionId, getEmail, getAppParam, getCurrentProfile,
 * getCurrentSession) and the flows return values directly, fetchConfig returns a pair, and
 * clearAppParams, saveProfileLocally and setupAppParamsForProfile return nothing.
 */
interface AuthRemoteSource {
    fun getApiVersion(): Int
    suspend fun registerAccount(
        email: String,
        password: String,
        firstName: String,
        gender: String,
        birthYear: String,
        newsletterAgreed: Boolean,
        serviceToken: String,
        consentData: String
    ): ApiResponse<Registration>

    suspend fun authenticate(
        email: String?,
        password: String?,
        deviceName: String
    ): ApiResponse<LoginResult>

    /**
     * Accepts null.
     */
    fun storeToken(token: String?)
    fun getSessionId(): Any?
    fun remoteConfig(): StateFlow<OAuthUserInfoResponse?>
    suspend fun clearAppParams()

    suspend fun getAppParam(profileId: String): AppParam?

    suspend fun fetchConfig(): Pair<ApiResponse<UserInfo>, Boolean>
    suspend fun updateProfile(profile: UserProfile, pin: String, force: Boolean): ApiResponse<Unit>

    suspend fun createProfile(profile: UserProfile, pin: String): ApiResponse<String>
    suspend fun isUserEmailVerified(): ApiResponse<UserEmailStatus>
    suspend fun validateEmail(email: String): ApiResponse<EmailValidationResult>
    suspend fun sendNotificationToken(profileId: String, token: String): ApiResponse<Unit>
    suspend fun getAllSlots(): ApiResponse<List<DeviceSlot>>
    suspend fun deleteAppParam(profileId: String): ApiResponse<Unit>
    suspend fun setupAppParamsForProfile(profileId: String)
    suspend fun getSubscriptions(): ApiResponse<List<SubscriptionInfo>>
    suspend fun updateSubscriptionSettings(event: RatingEvent): ApiResponse<Unit>

    fun getEmail(): String?
    suspend fun disconnectPartner(): ApiResponse<Unit>
    /**
     * Unless told otherwise, the profile is synced too. Region, language and locale are all
     * optional and default to null.
     */
    suspend fun updateAppParams(
        params: AppParam,
        syncProfile: Boolean = true,
        region: String? = null,
        language: String? = null,
        locale: String? = null
    ): ApiResponse<Unit>

    suspend fun sendRatingToAnalytics(event: RatingEvent): ApiResponse<Unit>
    suspend fun updatePassword(oldPassword: String, newPassword: String): ApiResponse<Unit>
    suspend fun syncAccount(): ApiResponse<Unit>
    suspend fun getUserProfiles(): ApiResponse<List<UserProfile>>

    fun observeCurrentProfile(): CurrentUserProfileFlow

    suspend fun syncSubscription(): ApiResponse<Unit>
    suspend fun updateUserInfo(oAuthUserInfo: OAuthUserInfo): ApiResponse<Unit>

    suspend fun getAvatars(): ApiResponse<List<Avatar>>
    suspend fun getCurrentProfile(): UserProfile?

    /** Clears what the user has watched (continue watching comes from the watch history). */
    suspend fun deleteAllWatching(userId: String): ApiResponse<Unit>
    suspend fun saveProfileLocally(profile: UserProfile)
    suspend fun fetchAppParams(profileId: String?): ApiResponse<Unit>

    suspend fun deleteProfile(profileId: String): ApiResponse<Unit>
    suspend fun createNewSlot(email: String, profileName: String): ApiResponse<Boolean>
    suspend fun unlinkDevice(deviceId: String): ApiResponse<Unit>
    fun observeSubscription(): SubscriptionFlow
    suspend fun generateNewAccessToken(): ApiResponse<Unit>
    suspend fun fetchInactivityInterval(): ApiResponse<Unit>
    suspend fun resendVerificationEmail(email: String): ApiResponse<Unit>
    suspend fun refreshSubscription(): ApiResponse<Unit>
    /** The session refresh under the PIN use cases' name (SessionRefresher): the user info fetched again. */
    suspend fun refreshSession(): ApiResponse<Unit> = refreshSubscription()
    suspend fun fetchDevices(): ApiResponse<Unit>
    suspend fun removeDevice(deviceId: String): ApiResponse<Unit>

    /** Device management's names: freeing a slot, and taking one for this device (deviceUID, title). */
    suspend fun deleteSlot(slotId: String): ApiResponse<Unit> = removeDevice(slotId)
    suspend fun registerDevice(deviceId: String, deviceName: String): ApiResponse<Boolean> = createNewSlot(deviceId, deviceName)

    /**
     * The Boolean inside the response carries the result of the PIN check.
     */
    suspend fun checkProfilePin(pin: String, profileId: String): ApiResponse<Boolean>
    /** The PIN dialog's name for the check: the profile's id and the PIN typed. */
    suspend fun submitPin(userId: String, pin: String): ApiResponse<Boolean> = checkProfilePin(pin, userId)
    suspend fun getProfileNames(tokenData: String, packageName: String): ApiResponse<List<String>>

    /** The Play products on sale for the package (getProfileNames). */
    suspend fun getProductIds(tokenData: String, packageName: String) = getProfileNames(tokenData, packageName)
    suspend fun checkPassword(password: String): ApiResponse<Boolean>
    suspend fun getCurrentSession(): UserInfo?
    suspend fun getAgeRatings(): ApiResponse<List<AgeRating>>
    suspend fun submitRating(
        tokenData: String,
        packageName: String,
        price: Float,
        currencyCode: String
    ): ApiResponse<Unit>

    suspend fun logout(): ApiResponse<Unit>
    suspend fun resetPassword(email: String): ApiResponse<Unit>

    /**
     * The account's profiles as the profile lists show them: fetched anew for each collector, an
     * empty list when the fetch fails.
     */
    fun getRemoteConfig(): Flow<List<ProfileEntry>> = flow { emit(getUserProfiles().data.orEmpty()) }

    /**
     * A profile's app settings given by their customData names (profileId, automaticPlay*, videoQuality*Level;
     * the current profile and its stored values where absent), saved with the review dates as updateAppParams saves them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateConfig(
        params: Map<String, Any>?,
        syncProfile: Boolean,
        displayDate: String?,
        rateDate: String?,
        storeDate: String?
    ): ApiResponse<Unit> {
        val profileId = params?.get("profileId") as String? ?: getCurrentProfile()?.userId
            ?: return ApiResponse(ApiResult.ApiResultError)
        val stored = getAppParam(profileId)
        fun <T> field(name: String, old: T?): T? = if (params?.containsKey(name) == true) params[name] as T? else old
        val appParam = AppParam(
            profileId,
            field("automaticPlayVideos", stored?.automaticPlayVideos),
            field("automaticPlayTrailers", stored?.automaticPlayTrailers),
            field("automaticPlayNext", stored?.automaticPlayNext),
            field("videoQualityDownloadLevel", stored?.videoQualityDownloadLevel),
            field("videoQualityStreamLevel", stored?.videoQualityStreamLevel),
            field("videoQualityCastingLevel", stored?.videoQualityCastingLevel),
        )
        return updateAppParams(appParam, syncProfile, displayDate, rateDate, storeDate)
    }
}
