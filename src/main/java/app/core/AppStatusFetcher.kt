package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest

/** The app's status (user.app.status): the version the force-update check compares. */
class AppStatusFetcher(private val source: StripRemoteSourceImpl) {
    suspend operator fun invoke(): Any? = source.apiService.getAppStatus(
        JsonRpcRequest.RequestFactory.create(source.context, "user.app.status", mapOf("deviceType" to "ANDROID"))
    )
}
