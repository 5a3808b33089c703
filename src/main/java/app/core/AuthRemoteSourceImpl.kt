/*
 * Implements the user remote API by sending JSON-RPC requests through jsonRpcApi, analytics calls
 * through analyticsApi and payment calls through paymentApi. Each network call is wrapped in
 * tryOnlineDefault or apiCall, so it returns an ApiResponse rather than throwing. Credentials come
 * from sessionStorage: JSON-RPC parameters carry the access token and device id where needed, and
 * payment calls pass the session key as apiJwt. Some results are also cached in StateFlows:
 * getUserInfo fills userFlow, login and generateNewAccessToken fill sessionState, and
 * getAllAgeRatings fills ageRatingsStateFlow. onLogout clears the user, session and history flows,
 * and several methods reuse other calls and keep only their status through statusOnly.
 */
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
import cz.obvano.domain.model.AgeRating
import cz.obvano.network.api.request.PaymentProductsRequest
import cz.obvano.network.api.response.OAuthUserInfoResponse
import cz.obvano.network.api.response.UserSessionPayloadResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.core.tryOnlineJsonRpc as tryOnlineDefault
import app.core.checkProfilePin as pinRequest
import app.core.deleteProfile as profileRemoveRequest
import app.core.getSubscriptionPrices as subscriptionPricesRequest
import app.core.getUserInfo as userInfoRequest
import retrofit2.Response

/**
 * The four MutableStateFlows below are this object's only state, and they last as long as the
 * instance; each is exposed read-only through asStateFlow.
 */
class AuthRemoteSourceImpl(
    val context: Context,
    val jsonRpcApi: JsonRpcApi,
    val analyticsApi: AnalyticsApi,
    val paymentApi: PaymentApi,
    val sessionStorage: AppPreferences
) : UserRemoteApi {
    /**
     * Internal so other code in the module can set it; within this class, getCurrentState and
     * onLogout only ever empty it.
     */
    internal val historyState = MutableStateFlow<List<UserProfile>>(emptyList())
    val historyStateFlow: StateFlow<List<UserProfile>> = historyState.asStateFlow()
    /**
     * Holds the last user info stored by getUserInfo; it is null before that call and after
     * onLogout.
     */
    private val user = MutableStateFlow<OAuthUserInfoResponse?>(null)
    override val userFlow: StateFlow<OAuthUserInfoResponse?> = user.asStateFlow()
    /**
     * Holds the session payload stored by login and generateNewAccessToken, which sessionState
     * exposes to observers.
     */
    private val session = MutableStateFlow<UserSessionPayloadResponse?>(null)
    private val ageRatingsState = MutableStateFlow<List<AgeRating>>(emptyList())
    val ageRatingsStateFlow: StateFlow<List<AgeRating>> = ageRatingsState.asStateFlow()

    /**
     * Makes no request: it only empties the profile history and then reports success with Unit.
     */
    override suspend fun getCurrentState(): ApiResponse<Unit> {
        historyState.value = emptyList()
        return ApiResponse(ApiResultSuccess, Unit)
    }

    override suspend fun getAllAgeRatings(): ApiResponse<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>> {
        val result = tryOnlineDefault {
            val req = JsonRpcRequest.create(context, "user.user.profile.ageRating.list", emptyMap<String, Any?>())
            jsonRpcApi.getAgeRatings(req)
        }
        // Only a successful call replaces the cached ratings; after any other outcome the previous
        // list stays as it was.
        if (result.status is ApiResultSuccess) {
            // A null at any step of result.data.result.data gives an empty list, so a success
            // whose body carries no data clears the cache.
            ageRatingsState.value = result.data?.result?.data?.map { it.toAgeRating() } ?: emptyList()
        }

        return result
    }

    override suspend fun deleteAllWatchHistory(deviceId: String): ApiResponse<Unit> {
        // Goes through apiCall rather than tryOnlineDefault, and it authenticates with the session
        // key rather than the JSON-RPC access token.
        return apiCall {
            // The request is still sent when no session key is stored.
            paymentApi.deleteWatchHistory(apiJwt = sessionStorage.getSessionKey() ?: "", deviceId = deviceId)
        }
    }

    /**
     * Blocking and unblocking payment send only the session key, and each returns Unit on success.
     */
    suspend fun blockPaymentProcess(): ApiResponse<Unit> {
        return apiCall { paymentApi.blockPayment(apiJwt = sessionStorage.getSessionKey() ?: "") }
    }

    suspend fun unblockPaymentProcess(): ApiResponse<Unit> {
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
     * Wraps price and currency into one SendPaymentTokenPriceRequest and sends productId as
     * packageName; for example, 4.99 with "EUR" becomes a price of amount 4.99 in currency "EUR".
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
                tokenData = paymentToken,
                packageName = productId,
                price = SendPaymentTokenPriceRequest(
                    amount = price,
                    currency = currencyCode
                )
            )
        )
    }

    /**
     * userInfoRequest is the imported getUserInfo helper under another name, so this call does not
     * recurse; the first lambda copies result.data into userFlow.
     */
    override suspend fun getUserInfo() = tryOnlineDefault({ user.value = it.result?.data }) { userInfoRequest() }

    override suspend fun getAllProfiles() = tryOnlineDefault { getAllProfilesCoroutine() }

    /**
     * pinRequest is the imported checkProfilePin helper, and it takes profileId before pin, which
     * is the reverse of this method's order.
     */
    override suspend fun checkProfilePin(pin: String, profileId: String) =
        tryOnlineDefault { pinRequest(profileId, pin) }

    /**
     * The session payload is kept for sessionState once the server has created the session.
     */
    // A refusal keeps its JSON-RPC code (ApiError.ErrorFactory): a wrong e-mail or password (-32) is a BadRequestError.
    override suspend fun login(email: String?, password: String?, deviceName: String) =
        tryOnlineDefault({ session.value = it.result?.data?.payload }, onResponse = { r ->
            r.rpcError?.let { ApiResponse(ApiResult.Error, null, ApiError.ErrorFactory.create(it.error.code, it.error.message, null, null)) }
                ?: ResultFactory.empty()
        }) {
            // A null email or password is sent as an empty string rather than being rejected here.
            loginUser(email.orEmpty(), password.orEmpty(), deviceName)
        }

    override suspend fun updatePassword(oldPassword: String, newPassword: String) =
        tryOnlineDefault { updatePassword(newPassword, oldPassword, "") }

    override suspend fun createProfile(profile: UserProfile, pin: String) =
        tryOnlineDefault { CreateProfileContinuation(profile, this, pin)() }

    /**
     * profileRemoveRequest is the imported deleteProfile helper, so this does not call itself.
     */
    override suspend fun deleteProfile(profileId: String) = tryOnlineDefault { profileRemoveRequest(profileId) }

    override suspend fun editProfile(profile: UserProfile, pin: String, force: Boolean) =
        tryOnlineDefault { profileUpdateRequest(profile, pin, force) }

    override suspend fun getAllSlots() = tryOnlineDefault { GetAllDevicesCoroutine(this)() }

    /**
     * fetchDevices, removeProfilesFromSession, refreshSession and syncSubscription reuse the calls
     * above and keep only their status; refreshSession and syncSubscription therefore also update
     * userFlow.
     */
    override suspend fun fetchDevices() = statusOnly(getAllSlots())

    /**
     * Removing a profile from the session makes the same server call as deleteProfile.
     */
    override suspend fun removeProfilesFromSession(profileId: String) = statusOnly(deleteProfile(profileId))

    override suspend fun refreshSession() = statusOnly(getUserInfo())

    override suspend fun syncSubscription() = statusOnly(getUserInfo())

    // A full account's refusal keeps its JSON-RPC code (-16, LimitCountError), which the profile pick tests.
    override suspend fun createSlot(profileName: String) = tryOnlineDefault(onResponse = { keepingCode(it) }) {
        // The slot is always created with type ANDROID, for the device id that sessionStorage
        // holds.
        jsonRpcApi.getSlot(
            JsonRpcRequest.create(
                context, "user.device.slot.create",
                mapOf(
                    "_accessToken" to sessionStorage.getAccessToken(),
                    "deviceUID" to sessionStorage.getDeviceId(),
                    "title" to profileName,
                    "slotType" to "ANDROID"
                )
            )
        )
    }

    // No custom data yet keeps its JSON-RPC code (-2), on which fetchAppParams saves the defaults.
    override suspend fun getAppParams() = tryOnlineDefault(onResponse = { keepingCode(it) }) { AppParamsCoroutine(this)() }

    override suspend fun saveAppParams(params: AppParamsRequest) = tryOnlineDefault { UpdateAppParams(params, this).invoke() }

    override suspend fun removeDevice(deviceId: String) = tryOnlineDefault { removeSlot(deviceId) }

    override suspend fun generateNewAccessToken(refreshToken: String) =
        tryOnlineDefault({ session.value = it.result?.data?.payload }) { refreshAccessToken(refreshToken) }

    override suspend fun checkPassword(password: String) =
        tryOnlineDefault { CheckPasswordValidity(this, password).invoke() }

    /**
     * Like the other payment calls, this goes through apiCall with the session key passed as
     * apiJwt.
     */
    override suspend fun getProductsForPayment(tokenData: String, packageName: String) = apiCall {
        paymentApi.getProductsForPayment(
            apiJwt = sessionStorage.getSessionKey() ?: "",
            request = PaymentProductsRequest(tokenData, packageName)
        )
    }

    /**
     * subscriptionPricesRequest is the imported getSubscriptionPrices helper, wrapped in apiCall
     * rather than tryOnlineDefault.
     */
    override suspend fun getSubscriptionPrices() = apiCall { subscriptionPricesRequest() }

    override suspend fun getInactivityInterval() = tryOnlineDefault { fetchInactivityInterval() }

    override suspend fun getAvatars() = tryOnlineDefault { AvatarListSuspendLambda(this)() }

    override suspend fun getServerTime() = tryOnlineDefault {
        // Sends an empty parameter map, so this request carries no access token.
        jsonRpcApi.getServerTime(JsonRpcRequest.create(context, "user.server.time", emptyMap<String, Any?>()))
    }

    override suspend fun disconnectPartner() = tryOnlineDefault {
        jsonRpcApi.disconnectPartner(
            JsonRpcRequest.create(
                context, "user.user.partner.disconnect",
                mapOf("_accessToken" to sessionStorage.getAccessToken())
            )
        )
    }

    override suspend fun sendNotificationToken(profileId: String, token: String) =
        tryOnlineDefault { registerDeviceCoroutine(profileId, token) }

    override suspend fun resendVerificationEmail(email: String) =
        tryOnlineDefault { ResendVerificationEmailWork(this, email)() }

    // A refusal keeps its JSON-RPC code, on which the registration form tells an existing account (-20) from a refused address.
    override suspend fun registerUser(
        email: String,
        password: String,
        gender: String,
        birthYear: String,
        firstName: String,
        newsletterAgreed: Boolean,
        serviceToken: String,
        consentData: ProfileEditConsentData
    ) = tryOnlineDefault(onResponse = { keepingCode(it) }) {
        RegisterUserCoroutine(consentData, this, email, password, birthYear, serviceToken, gender, firstName, newsletterAgreed)()
    }

    override suspend fun resetPassword(email: String, serviceToken: String) =
        tryOnlineDefault { ResetPasswordAction(this, email, serviceToken)() }

    override suspend fun validateEmail(email: String, serviceToken: String) =
        tryOnlineDefault { validateEmailSuspend(email, serviceToken) }

    override suspend fun updateUserInfo(oAuthUserInfo: OAuthUserInfo) =
        tryOnlineDefault { UpdateUserInfoJob(this, oAuthUserInfo)() }

    /**
     * Makes no request: the signed-in user's and session's state is dropped.
     */
    override suspend fun onLogout() {
        // ageRatingsState is left as it is, so the ratings list survives a logout.
        user.value = null
        session.value = null
        historyState.value = emptyList()
    }

    /**
     * Each call returns a new read-only view of the same session flow.
     */
    override fun sessionState(): StateFlow<UserSessionPayloadResponse?> = session.asStateFlow()

    /**
     * The profile's edited fields under user.user.profile.update; updatePin says whether the pin
     * given replaces the stored one.
     */
    private suspend fun profileUpdateRequest(profile: UserProfile, pin: String, force: Boolean) =
        jsonRpcApi.editProfile(
            JsonRpcRequest.create(
                context, "user.user.profile.update",
                mapOf(
                    "_accessToken" to sessionStorage.getAccessToken(),
                    "ulid" to profile.id,
                    "name" to profile.name,
                    "gender" to profile.gender,
                    "birthYear" to profile.birthYear,
                    "avatarId" to profile.avatar.id,
                    "ageRating" to profile.ageRating?.beValue,
                    "pin" to pin,
                    "updatePin" to force
                )
            )
        )

    /** Only the outcome of a call, without its body. */
    private fun statusOnly(response: ApiResponse<*>): ApiResponse<Unit> =
        ApiResponse(response.result, if (response.result is ApiResultSuccess) Unit else null, response.error)

    /** A refusal with its JSON-RPC code (ApiError.ErrorFactory), as login keeps it. */
    private fun <E : Any> keepingCode(r: Response<E>): ApiResponse<E> =
        r.rpcError?.let { ApiResponse<E>(ApiResult.Error, null, ApiError.ErrorFactory.create(it.error.code, it.error.message, null, null)) }
            ?: ResultFactory.empty()
}
