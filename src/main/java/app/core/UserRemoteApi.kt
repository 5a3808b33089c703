package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.network.api.request.AppParamsRequest
import cz.obvano.network.api.request.ProfileEditConsentData
import cz.obvano.network.api.request.ProfileEditConsentData as ConsentRequest
import cz.obvano.network.api.request.SendBadRatingToAnalyticsRequest
import cz.obvano.network.api.request.SendRatingToAnalyticsRequest
import cz.obvano.network.api.response.AppParamsResponse as AppParamResponse
import cz.obvano.network.api.response.GetAllAgeRatingsResponse
import cz.obvano.network.api.response.OAuthUserInfoResponse as UserResponse
import cz.obvano.network.api.response.UserSessionPayloadResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import kotlinx.coroutines.flow.StateFlow as j96
import app.core.ApiResponse as kj6

/**
 * Remote calls for the account, session, profiles, devices, consents, ratings and app params.
 * Members without a declared result hand back nothing, so a caller sees only a normal return or a
 * thrown exception.
 */
interface UserRemoteApi {
    suspend fun logout()
    suspend fun getProfile(): BaseJsonRpcResponse<UserResponse>
    suspend fun updateProfile(
        email: String,
        department: String,
        nick: String,
        name: String,
        surname: String,
        isFilledRealData: Boolean,
        accountNumber: String,
        consentData: ProfileEditConsentData
    ): BaseJsonRpcResponse<UserResponse>

    /**
     * The element type is nullable, so collectors must handle a null user as well as a loaded one.
     */
    val userFlow: j96<UserResponse?>
    /**
     * Unlike getProfile, this may return null instead of a response, and callers must check for
     * that.
     */
    suspend fun getUserInfo(): BaseJsonRpcResponse<UserResponse>?
    val sessionFlow: j96<UserSessionPayloadResponse?>
    val currentState: Unit
    suspend fun refreshSession()
    suspend fun reportPurchase(paymentToken: String, productId: String, price: Float, currencyCode: String): kj6<Unit>
    suspend fun getAllAgeRatings(): kj6<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>>
    suspend fun sendRating(ratingToAnalyticsBody: SendRatingToAnalyticsRequest): kj6<Unit>
    suspend fun sendBadRating(badRatingToAnalyticsBody: SendBadRatingToAnalyticsRequest): kj6<Unit>
    suspend fun changeEmail(newEmail: String): BaseJsonRpcResponse<String>
    suspend fun resetPassword(email: String): kj6<Unit>
    suspend fun getAppParams(params: AppParamsRequest):BaseJsonRpcResponse<AppParamResponse>
    suspend fun login(email: String, password: String)
    suspend fun register(email: String, password: String)
    suspend fun changePassword(oldPassword: String, newPassword: String)
    suspend fun createProfile(profile: UserProfile, avatarId: String)
    suspend fun deleteProfile(profileId: String)
    suspend fun selectProfile(profileId: String)
    suspend fun verifyProfilePin(profileId: String, pin: String)
    suspend fun setProfilePin(profileId: String, pin: String)
    suspend fun getProfiles()
    suspend fun editProfile(profile: UserProfile, avatarId: String, isKid: Boolean)
    suspend fun getDevices()
    /**
     * These calls wrap their outcome in kj6, while logout and the profile calls return nothing.
     */
    suspend fun logoutAllDevices(): kj6<Unit>
    suspend fun getAvatars()
    suspend fun getConsents()
    suspend fun resendVerificationEmail(): kj6<Unit>
    suspend fun deleteAccount(password: String)
    suspend fun getSubscriptions()
    suspend fun removeDevice(deviceId: String)
    suspend fun updateConsents(request: ConsentRequest)
    suspend fun confirmEmail(token: String)
    suspend fun loginWithProvider(provider: String, token: String, email: String)
    suspend fun getPaymentMethods()
    suspend fun getOrders()
    suspend fun pairDevice(code: String, deviceName: String)
}
