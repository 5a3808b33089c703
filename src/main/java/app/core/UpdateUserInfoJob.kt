/*
 * Sends a JSON-RPC account update built from the user's profile, with only the fields that are
 * non-null. The session access token goes into the params, text fields are trimmed, birthYear and
 * education pass through toInt, and address parts sit under one nested key.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class UpdateUserInfoJob(
    private val remoteSource: AuthRemoteSourceImpl,
    private val userInfo: OAuthUserInfo
) {

    suspend operator fun invoke(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<cz.obvano.network.api.response.UpdateUserInfoResponse>> {
        // A missing token becomes an empty string, not null.
        val accessToken = remoteSource.sessionStorage.accessToken.orEmpty()

        val data = mutableMapOf<String, Any>()
        data["_accessToken"] = accessToken
        userInfo.gender?.let { data["gender"] = it }
        userInfo.birthYear?.let { data["birthYear"] = it.toInt() }
        userInfo.firstName?.let { data["firstName"] = it.trim() }
        userInfo.lastName?.let { data["lastName"] = it.trim() }
        userInfo.phoneNumber?.let { data["phoneNumber"] = it.trim() }
        userInfo.education?.let { data["education"] = it.toInt() }
        userInfo.professionalStatus?.let { data["professionalStatus"] = it }

        val address = mutableMapOf<String, String>()
        userInfo.streetAddress?.let { address["streetAddress"] = it.trim() }
        userInfo.locality?.let { address["locality"] = it.trim() }
        userInfo.postalCode?.let { address["postalCode"] = it.trim() }

        // Leaves out the address key when none of its three parts are set, so no empty object is
        // sent.
        if (address.isNotEmpty()) {
            data["address"] = address
        }
        return remoteSource.jsonRpcApi.updateUserInfo(
            requestBody = JsonRpcRequest.create(
                context = remoteSource.context,
                method = "user.user.account.update",
                params = data
            )
        )
    }
}
