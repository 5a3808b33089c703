package app.core

import android.content.Context
import cz.obvano.domain.model.UserProfile
import cz.obvano.network.api.request.AppParamsRequest
import cz.obvano.network.api.request.ProfileEditConsentData
import cz.obvano.network.api.request.SendBadRatingToAnalyticsRequest
import cz.obvano.network.api.request.SendPaymentTokenPriceRequest
import cz.obvano.network.api.request.SendPaymentTokenRequest
import cz.obvano.network.api.request.SendRatingToAnalyticsRequest
import cz.obvano.network.api.response.GetAllAgeRatingsResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.core.tryOnline as apiCall
import app.core.tryOnlineJsonRpc as tryOnlineDefault

/**
 * Remote source for user, profile, payment and analytics calls. Payment calls send the stored
 * session key as apiJwt, or an empty string when none is stored.
 */
class AuthRemoteSourceImpl(
    val context: Context,
    val jsonRpcApi: JsonRpcApi,
    val analyticsApi: AnalyticsApi,
    val paymentApi: PaymentApi,
    val sessionStorage: AppPreferences
) : UserRemoteApi {
    private val historyState = MutableStateFlow<List<String>>(emptyList())
    override val historyStateFlow: StateFlow<List<String>> = historyState.asStateFlow()
    /**
     * Replaced only after a successful age-rating fetch; on any other status the previous list
     * stays.
     */
    private val ageRatingsState = MutableStateFlow<List<AgeRating>>(emptyList())
    override val ageRatingsStateFlow: StateFlow<List<AgeRating>> = ageRatingsState.asStateFlow()

    /**
     * Makes no request; it only resets the history state to an empty list.
     */
    override fun getCurrentState() {
        historyState.value = emptyList()
    }

    override suspend fun getAllAgeRatings(): ApiResponse<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>> {
        val result = tryOnlineDefault {
            val req = JsonRpcRequest.create(context, "user.user.profile.ageRating.list", emptyMap())
            jsonRpcApi.getAgeRatings(req)
        }
        // Error, no-connection and cancelled results leave the cached ratings untouched but are
        // still returned to the caller.
        if (result.status is ApiResultSuccess) {
            // A null anywhere in the response chain stores an empty list, replacing any earlier
            // ratings.
            ageRatingsState.value = result.data?.result?.data?.map { it.toAgeRating() } ?: emptyList()
        }

        return result
    }

    override suspend fun deleteAllWatchHistory(deviceId: String): ApiResponse<Unit> {
        return apiCall {
            // The call is still made without a stored session key, with an empty apiJwt.
            paymentApi.deleteWatchHistory(apiJwt = sessionStorage.getSessionKey() ?: "", deviceId = deviceId)
        }
    }

    override suspend fun blockPaymentProcess(): ApiResponse<Unit> {
        return apiCall { paymentApi.blockPayment(apiJwt = sessionStorage.getSessionKey() ?: "") }
    }

    override suspend fun unblockPaymentProcess(): ApiResponse<Unit> {
        return apiCall { paymentApi.unblockPayment(apiJwt = sessionStorage.getSessionKey() ?: "") }
    }

    override suspend fun sendBadRating(request: SendBadRatingToAnalyticsRequest): ApiResponse<Unit> {
        val result = apiCall { analyticsApi.sendBadRating(request) }
        // Only the status (and error) is passed on; the response body is dropped.
        return when (result.status) {
            is ApiResultSuccess -> ApiResponse(ApiResultSuccess, Unit)
            is ApiResultError -> ApiResponse(ApiResultError, null, result.error)
            is ApiResultNoConnection -> ApiResponse(ApiResultNoConnection)
            is ApiResultCancelled -> ApiResponse(ApiResultCancelled)
        }
    }

    /**
     * Same status mapping as sendBadRating, so callers get Unit on success and only the
     * error otherwise.
     */
    override suspend fun sendRating(request: SendRatingToAnalyticsRequest): ApiResponse<Unit> {
        val result = apiCall { analyticsApi.sendRating(request) }
        return when (result.status) {
            is ApiResultSuccess -> ApiResponse(ApiResultSuccess, Unit)
            is ApiResultError -> ApiResponse(ApiResultError, null, result.error)
            is ApiResultNoConnection -> ApiResponse(ApiResultNoConnection)
            is ApiResultCancelled -> ApiResponse(ApiResultCancelled)
        }
    }

    /**
     * The price is sent as an object holding the value and currency code, not as a bare number.
     */
    override suspend fun reportPurchase(
        paymentToken: String,
        productId: String,
        price: Float,
        currencyCode: String
    ) = apiCall {
        paymentApi.sendPaymentToken(
            apiJwt = sessionStorage.getSessionKey() ?: "",
            request = SendPaymentTokenRequest(
                paymentToken = paymentToken,
                productId = productId,
                price = SendPaymentTokenPriceRequest(
                    value = price,
                    currencyCode = currencyCode
                )
            )
        )
    }

    /**
     * Goes through apiCall directly, unlike most profile calls, which use tryOnlineDefault.
     */
    override suspend fun getUser() = apiCall { jsonRpcApi.getUser() }

    /**
     * The only call that passes a cached-profile request to tryOnlineDefault along with the live
     * one.
     */
    override suspend fun getProfiles() =
        tryOnlineDefault({ jsonRpcApi.getCachedProfiles() }) { jsonRpcApi.getProfiles() }

    override suspend fun getSubscriptions() = tryOnlineDefault { jsonRpcApi.getSubscriptions() }

    override suspend fun verifyProfilePin(profileId: String, pin: String) =
        tryOnlineDefault { jsonRpcApi.verifyProfilePin(profileId, pin) }

    override suspend fun login(email: String, password: String) = apiCall { jsonRpcApi.login(email, password) }

    override suspend fun changePassword(currentPassword: String, newPassword: String) =
        tryOnlineDefault { jsonRpcApi.changePassword(currentPassword, newPassword) }

    override suspend fun createProfile(profile: UserProfile, avatarId: String) =
        tryOnlineDefault { jsonRpcApi.createProfile(profile, avatarId) }

    override suspend fun deleteProfile(profileId: String) = tryOnlineDefault { jsonRpcApi.deleteProfile(profileId) }

    override suspend fun getProfileDetail(profileId: String) =
        tryOnlineDefault { jsonRpcApi.getProfileDetail(profileId) }

    override suspend fun setProfilePin(profileId: String, pin: String) =
        tryOnlineDefault { jsonRpcApi.setProfilePin(profileId, pin) }

    override suspend fun setProfileAgeRating(profileId: String, ageRating: String) =
        tryOnlineDefault { jsonRpcApi.setProfileAgeRating(profileId, ageRating) }

    override suspend fun getDevices() = tryOnlineDefault { jsonRpcApi.getDevices() }

    override suspend fun getConsents() = tryOnlineDefault { jsonRpcApi.getConsents() }

    override suspend fun updateProfile(profile: UserProfile, profileId: String, isKids: Boolean) =
        tryOnlineDefault { jsonRpcApi.updateProfile(profile, profileId, isKids) }

    override suspend fun sendAppParams(request: AppParamsRequest) =
        tryOnlineDefault { jsonRpcApi.sendAppParams(request) }

    override suspend fun removeDevice(deviceId: String) = tryOnlineDefault { jsonRpcApi.removeDevice(deviceId) }

    override suspend fun getWatchHistory() = tryOnlineDefault { jsonRpcApi.getWatchHistory() }

    /**
     * Purchases and orders go through apiCall, like getUser and login.
     */
    override suspend fun getPurchases() = apiCall { jsonRpcApi.getPurchases() }

    override suspend fun getOrders() = apiCall { jsonRpcApi.getOrders() }

    override suspend fun deleteWatchHistoryItem(id: String) =
        tryOnlineDefault { jsonRpcApi.deleteWatchHistoryItem(id) }

    override suspend fun getAvatars() = tryOnlineDefault { jsonRpcApi.getAvatars() }

    override suspend fun switchProfile(profileId: String) = tryOnlineDefault { jsonRpcApi.switchProfile(profileId) }

    override suspend fun updateUserSettings(settings: UserSettings) =
        tryOnlineDefault { jsonRpcApi.updateUserSettings(settings) }

    override suspend fun resendVerificationEmail(email: String) =
        tryOnlineDefault { jsonRpcApi.resendVerificationEmail(email) }

    override suspend fun register(email: String, password: String, name: String) =
        tryOnlineDefault { jsonRpcApi.register(email, password, name) }

    override suspend fun editUser(
        firstName: String,
        lastName: String,
        email: String,
        birthYear: String,
        gender: String,
        newsletter: Boolean,
        phone: String,
        consentData: ProfileEditConsentData
    ) = tryOnlineDefault {
        jsonRpcApi.editUser(firstName, lastName, email, birthYear, gender, newsletter, phone, consentData)
    }

    override suspend fun getUserSettings() = tryOnlineDefault { jsonRpcApi.getUserSettings() }

    override suspend fun getSubscriptionPlans() = tryOnlineDefault { jsonRpcApi.getSubscriptionPlans() }

    override suspend fun changeEmail(email: String, password: String) =
        tryOnlineDefault { jsonRpcApi.changeEmail(email, password) }
}
