package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.network.api.request.AppParamsRequest
import cz.obvano.network.api.request.ProfileEditConsentData as ConsentRequest
import cz.obvano.network.api.request.SendBadRatingToAnalyticsRequest
import cz.obvano.network.api.request.SendRatingToAnalyticsRequest
import cz.obvano.network.api.response.AppParamsResponse as AppParamResponse
import cz.obvano.network.api.response.AppParamsSetResponse
import cz.obvano.network.api.response.AvatarWithCategoryResponse
import cz.obvano.network.api.response.ChangePasswordResponse
import cz.obvano.network.api.response.CheckPasswordResponse
import cz.obvano.network.api.response.CheckProfilePinResponse
import cz.obvano.network.api.response.DeleteProfileResponse
import cz.obvano.network.api.response.DeleteSlotResponse
import cz.obvano.network.api.response.DisconnectPartnerResponse
import cz.obvano.network.api.response.EditProfileResponse
import cz.obvano.network.api.response.GetAllAgeRatingsResponse
import cz.obvano.network.api.response.InactivityIntervalResponse
import cz.obvano.network.api.response.NotificationTokenResponse
import cz.obvano.network.api.response.PaymentProductsResponse
import cz.obvano.network.api.response.RegistrationResponse
import cz.obvano.network.api.response.SendVerificationEmailResponse
import cz.obvano.network.api.response.ServerTimeResponse
import cz.obvano.network.api.response.SlotResponse
import cz.obvano.network.api.response.SubscriptionPricesResponse
import cz.obvano.network.api.response.UpdateUserInfoResponse
import cz.obvano.network.api.response.UserProfileCreateResponse
import cz.obvano.network.api.response.UserProfileResponse
import cz.obvano.network.api.response.UserSessionResponse
import cz.obvano.network.api.response.ValidateEmailResponse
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
    suspend fun onLogout()
    suspend fun getAllProfiles(): kj6<BaseJsonRpcResponse<List<UserProfileResponse>>>
    suspend fun createSlot(profileName: String): kj6<BaseJsonRpcResponse<SlotResponse>>
    suspend fun updateUserInfo(oAuthUserInfo: OAuthUserInfo): kj6<BaseJsonRpcResponse<UpdateUserInfoResponse>>

    /**
     * The element type is nullable, so collectors must handle a null user as well as a loaded one.
     */
    val userFlow: j96<UserResponse?>
    suspend fun getUserInfo(): kj6<BaseJsonRpcResponse<UserResponse>>
    fun sessionState(): j96<UserSessionPayloadResponse?>
    suspend fun getCurrentState(): kj6<Unit>
    suspend fun refreshSession(): kj6<Unit>
    suspend fun reportPurchase(paymentToken: String, productId: String, price: Float, currencyCode: String): kj6<Unit>
    suspend fun getAllAgeRatings(): kj6<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>>
    suspend fun sendRating(ratingToAnalyticsBody: SendRatingToAnalyticsRequest): kj6<Unit>
    suspend fun sendBadRating(badRatingToAnalyticsBody: SendBadRatingToAnalyticsRequest): kj6<Unit>
    suspend fun generateNewAccessToken(refreshToken: String): kj6<BaseJsonRpcResponse<UserSessionResponse>>
    suspend fun resetPassword(email: String, serviceToken: String): kj6<BaseJsonRpcResponse<CheckPasswordResponse>>
    suspend fun getAppParams(): kj6<BaseJsonRpcResponse<AppParamResponse>>
    suspend fun saveAppParams(params: AppParamsRequest): kj6<BaseJsonRpcResponse<AppParamsSetResponse>>
    suspend fun login(email: String?, password: String?, deviceName: String): kj6<BaseJsonRpcResponse<UserSessionResponse>>
    suspend fun registerUser(
        email: String,
        password: String,
        gender: String,
        birthYear: String,
        firstName: String,
        newsletterAgreed: Boolean,
        serviceToken: String,
        consentData: ConsentRequest
    ): kj6<BaseJsonRpcResponse<RegistrationResponse>>
    suspend fun updatePassword(oldPassword: String, newPassword: String): kj6<BaseJsonRpcResponse<ChangePasswordResponse>>
    suspend fun createProfile(profile: UserProfile, pin: String): kj6<BaseJsonRpcResponse<UserProfileCreateResponse>>
    suspend fun deleteProfile(profileId: String): kj6<BaseJsonRpcResponse<DeleteProfileResponse>>
    suspend fun checkProfilePin(pin: String, profileId: String): kj6<BaseJsonRpcResponse<CheckProfilePinResponse>>
    suspend fun checkPassword(password: String): kj6<BaseJsonRpcResponse<CheckPasswordResponse>>
    suspend fun editProfile(profile: UserProfile, pin: String, force: Boolean): kj6<BaseJsonRpcResponse<EditProfileResponse>>
    suspend fun getAllSlots(): kj6<BaseJsonRpcResponse<List<SlotResponse>>>
    suspend fun fetchDevices(): kj6<Unit>
    suspend fun removeProfilesFromSession(profileId: String): kj6<Unit>
    suspend fun syncSubscription(): kj6<Unit>
    suspend fun getAvatars(): kj6<BaseJsonRpcResponse<List<AvatarWithCategoryResponse>>>
    suspend fun getInactivityInterval(): kj6<BaseJsonRpcResponse<InactivityIntervalResponse>>
    suspend fun getServerTime(): kj6<BaseJsonRpcResponse<ServerTimeResponse>>
    suspend fun disconnectPartner(): kj6<BaseJsonRpcResponse<DisconnectPartnerResponse>>
    suspend fun sendNotificationToken(profileId: String, token: String): kj6<BaseJsonRpcResponse<NotificationTokenResponse>>

    /**
     * These calls wrap their outcome in kj6, while logout and the profile calls return nothing.
     */
    suspend fun resendVerificationEmail(email: String): kj6<BaseJsonRpcResponse<SendVerificationEmailResponse>>
    suspend fun validateEmail(email: String, serviceToken: String): kj6<BaseJsonRpcResponse<ValidateEmailResponse>>
    suspend fun getSubscriptionPrices(): kj6<SubscriptionPricesResponse>
    suspend fun removeDevice(deviceId: String): kj6<BaseJsonRpcResponse<DeleteSlotResponse>>
    suspend fun getProductsForPayment(tokenData: String, packageName: String): kj6<PaymentProductsResponse>

    /** Deletes all of the watch history (the backend's watch-history). */
    suspend fun deleteAllWatchHistory(deviceId: String): kj6<Unit>
}
