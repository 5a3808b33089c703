package app.core

import cz.obvano.network.api.response.AppParamsResponse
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
import cz.obvano.network.api.response.OAuthUserInfoResponse
import cz.obvano.network.api.response.RegistrationResponse
import cz.obvano.network.api.response.SendForgottenPasswordResponse
import cz.obvano.network.api.response.SendVerificationEmailResponse
import cz.obvano.network.api.response.ServerTimeResponse
import cz.obvano.network.api.response.SlotResponse
import cz.obvano.network.api.response.UpdateUserInfoResponse
import cz.obvano.network.api.response.UserProfileCreateResponse
import cz.obvano.network.api.response.UserProfileResponse
import cz.obvano.network.api.response.UserSessionResponse
import cz.obvano.network.api.response.ValidateEmailResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import retrofit2.Response as HttpResponse
import retrofit2.http.Body as JsonRpcBody
import retrofit2.http.POST as JsonRpcCall

/**
 * Every call carries the same annotation value, so the remote method is chosen by the request
 * passed in, as loginUser does with its method name. Each reply comes back inside an HTTP response
 * and a JSON-RPC envelope. Callers must unwrap both to get the result type and its error fields.
 */
interface JsonRpcApi {

    /**
     * Yields every profile as a list; an account with none gives an empty list rather than null.
     */
    @JsonRpcCall(" ")
    suspend fun getUserProfiles(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<List<UserProfileResponse>>>

    @JsonRpcCall(" ")
    suspend fun checkPassword(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<CheckPasswordResponse>>

    @JsonRpcCall(" ")
    suspend fun sendForgottenPassword(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<SendForgottenPasswordResponse>>

    @JsonRpcCall(" ")
    suspend fun getAvatars(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<List<AvatarWithCategoryResponse>>>

    /**
     * loginUser sends a session-create request through this call, so the name does not limit which
     * session request is sent here.
     */
    @JsonRpcCall(" ")
    suspend fun refreshUserSession(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<UserSessionResponse>>

    @JsonRpcCall(" ")
    suspend fun setAppParams(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<AppParamsSetResponse>>

    @JsonRpcCall(" ")
    suspend fun sendVerificationEmail(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<SendVerificationEmailResponse>>

    @JsonRpcCall(" ")
    suspend fun getAgeRatings(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>>

    @JsonRpcCall(" ")
    suspend fun register(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<RegistrationResponse>>

    @JsonRpcCall(" ")
    suspend fun createUserProfile(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<UserProfileCreateResponse>>

    @JsonRpcCall(" ")
    suspend fun deleteSlot(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<DeleteSlotResponse>>

    @JsonRpcCall(" ")
    suspend fun validateEmail(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<ValidateEmailResponse>>

    /**
     * Returns a list of slots, while getSlot below returns a single SlotResponse for one requested
     * slot.
     */
    @JsonRpcCall(" ")
    suspend fun getSlots(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<List<SlotResponse>>>

    @JsonRpcCall(" ")
    suspend fun deleteProfile(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<DeleteProfileResponse>>

    @JsonRpcCall(" ")
    suspend fun getSlot(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<SlotResponse>>

    @JsonRpcCall(" ")
    suspend fun getAppParams(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<AppParamsResponse>>

    @JsonRpcCall(" ")
    suspend fun checkProfilePin(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<CheckProfilePinResponse>>

    @JsonRpcCall(" ")
    suspend fun getOAuthUserInfo(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<OAuthUserInfoResponse>>

    @JsonRpcCall(" ")
    suspend fun changePassword(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<ChangePasswordResponse>>

    /**
     * Shares UserSessionResponse with refreshUserSession, so both replies parse the same way and
     * differ only in the request given.
     */
    @JsonRpcCall(" ")
    suspend fun getUserSession(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<UserSessionResponse>>

    @JsonRpcCall(" ")
    suspend fun disconnectPartner(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<DisconnectPartnerResponse>>

    @JsonRpcCall(" ")
    suspend fun getInactivityInterval(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<InactivityIntervalResponse>>

    /**
     * Server time comes from the remote side, so it does not depend on the device clock.
     */
    @JsonRpcCall(" ")
    suspend fun getServerTime(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<ServerTimeResponse>>

    @JsonRpcCall(" ")
    suspend fun updateUserInfo(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<UpdateUserInfoResponse>>

    @JsonRpcCall(" ")
    suspend fun editProfile(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<EditProfileResponse>>

    /**
     * The token value and its kind travel in the request body; the annotation and signature here
     * fix neither.
     */
    @JsonRpcCall(" ")
    suspend fun registerNotificationToken(
        @JsonRpcBody requestBody: JsonRpcRequest
    ): HttpResponse<BaseJsonRpcResponse<NotificationTokenResponse>>
}
