/*
 * Fetches the user's profiles with a JSON-RPC "user.user.profile.list" request. The request's only
 * parameter is the access token, read from sessionStorage at call time. The raw Retrofit response
 * is returned.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

suspend fun AuthRemoteSourceImpl.getAllProfilesCoroutine(): retrofit2.Response<cz.obvano.network.jsonrpc.BaseJsonRpcResponse<List<cz.obvano.network.api.response.UserProfileResponse>>> {
	val accessToken = sessionStorage.accessToken
	val request = JsonRpcRequest.RequestFactory
		.create(context, "user.user.profile.list",
			MapUtils.singletonMap(Pair2("_accessToken", accessToken)))
	return jsonRpcApi.getUserProfiles(request)
}
