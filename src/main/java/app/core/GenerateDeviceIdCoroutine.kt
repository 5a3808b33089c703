/*
 * Sends a JSON-RPC user.device.uid.create request through the remote source's API service, with
 * the single parameter deviceType set to ANDROID, and returns what that call returns.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

class GenerateDeviceIdCoroutine(private val remoteSource: StripRemoteSourceImpl) {
	suspend fun invokeSuspend() = remoteSource.apiService.generateDeviceUid(JsonRpcRequest.RequestFactory.create(
		remoteSource.context,
		"user.device.uid.create",
		MapUtils.singleEntry("deviceType" to "ANDROID")
	))
}
