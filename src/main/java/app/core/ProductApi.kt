package app.core

/** The JSON-RPC gateway under the name TokenAuthenticator asks Koin for: its token refresh is JsonRpcApi.getUserSession. */
typealias ProductApi = JsonRpcApi
