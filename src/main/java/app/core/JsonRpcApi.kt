/*
 * Retrofit service for a JSON-RPC server. Every function is a suspending POST of a JsonRpcRequest
 * body to the same relative path, so the operation the server runs is set by the request body, not
 * by the URL or the Kotlin function name. Functions differ only in the declared result type, which
 * tells Retrofit's converter how to parse the BaseJsonRpcResponse payload. Returning Response
 * means a non-2xx HTTP status arrives as a value to inspect rather than as an exception.
 */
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface JsonRpcApi {

    /**
     * Payload is parsed as a list; getAvatars, getAgeRatings and getSlots are the only other list
     * results here.
     */
    @POST(" ")
    suspend fun getUserProfiles(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<UserProfileResponse>>>

    /**
     * Payload is parsed as a single CheckPasswordResponse, the single-object form that most
     * functions here use.
     */
    @POST(" ")
    suspend fun checkPassword(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<CheckPasswordResponse>>

    @POST(" ")
    suspend fun sendForgottenPassword(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<SendForgottenPasswordResponse>>

    @POST(" ")
    suspend fun getAvatars(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<AvatarWithCategoryResponse>>>

    /**
     * loginUser also calls this with a password session-create method in the body, so the Kotlin
     * name does not fix the server operation.
     */
    @POST(" ")
    suspend fun refreshUserSession(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<UserSessionResponse>>

    /**
     * The result type AppParamsSetResponse differs from getAppParams' AppParamsResponse, so set
     * and get replies parse differently.
     */
    @POST(" ")
    suspend fun setAppParams(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<AppParamsSetResponse>>

    @POST(" ")
    suspend fun sendVerificationEmail(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<SendVerificationEmailResponse>>

    /**
     * Each age rating arrives as one element of a list.
     */
    @POST(" ")
    suspend fun getAgeRatings(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<GetAllAgeRatingsResponse>>>

    @POST(" ")
    suspend fun register(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<RegistrationResponse>>

    /**
     * Parses into UserProfileCreateResponse, separate from the UserProfileResponse element type
     * that getUserProfiles uses.
     */
    @POST(" ")
    suspend fun createUserProfile(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<UserProfileCreateResponse>>

    /**
     * Deletion replies use distinct types: DeleteSlotResponse here and DeleteProfileResponse in
     * deleteProfile.
     */
    @POST(" ")
    suspend fun deleteSlot(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<DeleteSlotResponse>>

    @POST(" ")
    suspend fun validateEmail(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<ValidateEmailResponse>>

    /**
     * Parses a list of SlotResponse, while getSlot parses one object of the same type.
     */
    @POST(" ")
    suspend fun getSlots(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<List<SlotResponse>>>

    @POST(" ")
    suspend fun deleteProfile(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<DeleteProfileResponse>>

    /**
     * Single-slot counterpart of getSlots, parsing one SlotResponse.
     */
    @POST(" ")
    suspend fun getSlot(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<SlotResponse>>

    @POST(" ")
    suspend fun getAppParams(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<AppParamsResponse>>

    @POST(" ")
    suspend fun checkProfilePin(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<CheckProfilePinResponse>>

    @POST(" ")
    suspend fun getOAuthUserInfo(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<OAuthUserInfoResponse>>

    @POST(" ")
    suspend fun changePassword(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<ChangePasswordResponse>>

    /**
     * Same UserSessionResponse type as refreshUserSession; the two differ only in the JSON-RPC
     * method their callers put in the body.
     */
    @POST(" ")
    suspend fun getUserSession(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<UserSessionResponse>>

    @POST(" ")
    suspend fun disconnectPartner(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<DisconnectPartnerResponse>>

    @POST(" ")
    suspend fun getInactivityInterval(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<InactivityIntervalResponse>>

    @POST(" ")
    suspend fun getServerTime(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<ServerTimeResponse>>

    /**
     * UpdateUserInfoResponse and EditProfileResponse are separate types, so user-info and profile
     * edits parse independently.
     */
    @POST(" ")
    suspend fun updateUserInfo(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<UpdateUserInfoResponse>>

    @POST(" ")
    suspend fun editProfile(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<EditProfileResponse>>

    /**
     * Parses into NotificationTokenResponse; like every function here, it posts to the same path
     * and differs only by body and result type.
     */
    @POST(" ")
    suspend fun registerNotificationToken(
        @Body requestBody: JsonRpcRequest
    ): Response<BaseJsonRpcResponse<NotificationTokenResponse>>
}
