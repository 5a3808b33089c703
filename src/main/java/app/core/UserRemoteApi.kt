/*
 * Declares the suspend calls for accounts, sessions, profiles, slots, devices, app parameters,
 * ratings and payments, plus two StateFlows for the current user and session. Every call except
 * onLogout returns an ApiResponse. Most wrap a BaseJsonRpcResponse of a typed result, nine carry
 * Unit, and getSubscriptionPrices and getProductsForPayment wrap their response types directly.
 */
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
import kotlinx.coroutines.flow.StateFlow
import app.core.ApiResponse

interface UserRemoteApi {
    /**
     * Returns no ApiResponse, so callers get no outcome to check.
     */
    suspend fun onLogout()
    suspend fun getAllProfiles(): ApiResponse<BaseJsonRpcResponse<List<UserProfileResponse>>>
    suspend fun createSlot(profileName: String): ApiResponse<BaseJsonRpcResponse<SlotResponse>>
    suspend fun updateUserInfo(oAuthUserInfo: OAuthUserInfo): ApiResponse<BaseJsonRpcResponse<UpdateUserInfoResponse>>

    /**
     * Holds the latest user info for observers and may be null; its type is the same one that
     * getUserInfo wraps.
     */
    val userFlow: StateFlow<UserResponse?>
    suspend fun getUserInfo(): ApiResponse<BaseJsonRpcResponse<UserResponse>>
    /**
     * A function, unlike userFlow, but it also hands out a StateFlow, here of the session payload,
     * which may be null.
     */
    fun sessionState(): StateFlow<UserSessionPayloadResponse?>
    /**
     * Both this and refreshSession carry Unit, so nothing comes back beyond the ApiResponse
     * wrapper itself.
     */
    suspend fun getCurrentState(): ApiResponse<Unit>
    suspend fun refreshSession(): ApiResponse<Unit>
    /**
     * The price is a Float, paired with a separate currency code string.
     */
    suspend fun reportPurchase(paymentToken: String, productId: String, price: Float, currencyCode: String): ApiResponse<Unit>
    suspend fun getAllAgeRatings(): ApiResponse<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>>
    suspend fun sendRating(ratingToAnalyticsBody: SendRatingToAnalyticsRequest): ApiResponse<Unit>
    suspend fun sendBadRating(badRatingToAnalyticsBody: SendBadRatingToAnalyticsRequest): ApiResponse<Unit>
    /**
     * Takes the refresh token as an argument and yields the same UserSessionResponse type as
     * login.
     */
    suspend fun generateNewAccessToken(refreshToken: String): ApiResponse<BaseJsonRpcResponse<UserSessionResponse>>
    /**
     * Returns CheckPasswordResponse, the same result type as checkPassword, and shares the email
     * plus serviceToken shape of validateEmail.
     */
    suspend fun resetPassword(email: String, serviceToken: String): ApiResponse<BaseJsonRpcResponse<CheckPasswordResponse>>
    suspend fun getAppParams(): ApiResponse<BaseJsonRpcResponse<AppParamResponse>>
    /**
     * Sends an AppParamsRequest and gets back AppParamsSetResponse, a different type from the one
     * getAppParams returns.
     */
    suspend fun saveAppParams(params: AppParamsRequest): ApiResponse<BaseJsonRpcResponse<AppParamsSetResponse>>
    /**
     * Email and password may be null, while deviceName is required.
     */
    suspend fun login(email: String?, password: String?, deviceName: String): ApiResponse<BaseJsonRpcResponse<UserSessionResponse>>
    /**
     * Every argument is non-null; birthYear is passed as a String, and consentData uses the
     * ProfileEditConsentData request type under its ConsentRequest alias.
     */
    suspend fun registerUser(
        email: String,
        password: String,
        gender: String,
        birthYear: String,
        firstName: String,
        newsletterAgreed: Boolean,
        serviceToken: String,
        consentData: ConsentRequest
    ): ApiResponse<BaseJsonRpcResponse<RegistrationResponse>>
    suspend fun updatePassword(oldPassword: String, newPassword: String): ApiResponse<BaseJsonRpcResponse<ChangePasswordResponse>>
    suspend fun createProfile(profile: UserProfile, pin: String): ApiResponse<BaseJsonRpcResponse<UserProfileCreateResponse>>
    suspend fun deleteProfile(profileId: String): ApiResponse<BaseJsonRpcResponse<DeleteProfileResponse>>
    /**
     * Takes the pin first and the profileId second; both are Strings, so swapped arguments still
     * compile.
     */
    suspend fun checkProfilePin(pin: String, profileId: String): ApiResponse<BaseJsonRpcResponse<CheckProfilePinResponse>>
    suspend fun checkPassword(password: String): ApiResponse<BaseJsonRpcResponse<CheckPasswordResponse>>
    /**
     * Takes the same profile and pin as createProfile, plus a force flag.
     */
    suspend fun editProfile(profile: UserProfile, pin: String, force: Boolean): ApiResponse<BaseJsonRpcResponse<EditProfileResponse>>
    /**
     * Lists slots using SlotResponse, the element type that createSlot also returns.
     */
    suspend fun getAllSlots(): ApiResponse<BaseJsonRpcResponse<List<SlotResponse>>>
    suspend fun fetchDevices(): ApiResponse<Unit>
    /**
     * Takes a single profileId and returns no payload.
     */
    suspend fun removeProfilesFromSession(profileId: String): ApiResponse<Unit>
    suspend fun syncSubscription(): ApiResponse<Unit>
    suspend fun getAvatars(): ApiResponse<BaseJsonRpcResponse<List<AvatarWithCategoryResponse>>>
    suspend fun getInactivityInterval(): ApiResponse<BaseJsonRpcResponse<InactivityIntervalResponse>>
    suspend fun getServerTime(): ApiResponse<BaseJsonRpcResponse<ServerTimeResponse>>
    suspend fun disconnectPartner(): ApiResponse<BaseJsonRpcResponse<DisconnectPartnerResponse>>
    /**
     * Takes profileId first and the token second, both as Strings.
     */
    suspend fun sendNotificationToken(profileId: String, token: String): ApiResponse<BaseJsonRpcResponse<NotificationTokenResponse>>

    /**
     * These calls wrap their outcome in ApiResponse, while logout and the profile calls return nothing.
     */
    suspend fun resendVerificationEmail(email: String): ApiResponse<BaseJsonRpcResponse<SendVerificationEmailResponse>>
    suspend fun validateEmail(email: String, serviceToken: String): ApiResponse<BaseJsonRpcResponse<ValidateEmailResponse>>
    /**
     * Not wrapped in BaseJsonRpcResponse, unlike most results here; getProductsForPayment below is
     * the same.
     */
    suspend fun getSubscriptionPrices(): ApiResponse<SubscriptionPricesResponse>
    suspend fun removeDevice(deviceId: String): ApiResponse<BaseJsonRpcResponse<DeleteSlotResponse>>
    suspend fun getProductsForPayment(tokenData: String, packageName: String): ApiResponse<PaymentProductsResponse>

    /** Deletes all of the watch history (the backend's watch-history). */
    suspend fun deleteAllWatchHistory(deviceId: String): ApiResponse<Unit>
}
