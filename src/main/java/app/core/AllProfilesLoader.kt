/*
 * Maps an optional JSON-RPC profile response into user profiles and publishes them to the
 * repository's history state.
 */
package app.core

import cz.obvano.network.api.response.UserProfileResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse

class AllProfilesLoader(
    private val repository: AuthRemoteSourceImpl,
    private val data: BaseJsonRpcResponse<List<UserProfileResponse>>?
) {

    fun load() {
        // A null response, result or data publishes an empty list.
        val profiles =
            data?.result?.data?.map { it.toUserProfile() } ?: emptyList()
        repository.historyState.value = profiles
    }

}
