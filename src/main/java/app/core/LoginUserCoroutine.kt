/*
 * Logs a user in by posting a password session-create JSON-RPC request through refreshUserSession
 * and returning its raw Response.
 */
package app.core

import cz.obvano.network.jsonrpc.JsonRpcRequest
import java.util.Locale

/**
 * Locale.ROOT keeps the uppercased deviceType identical whatever the device locale is.
 */
internal suspend fun AuthRemoteSourceImpl.loginUser(email: String,
                                                    password: String,
                                                    deviceName: String) = jsonRpcApi.refreshUserSession(
	JsonRpcRequest.create(
		context,
		"user.user.session.create.password",
		MapBuilder.mapOf(
			Pair("email", email),
			Pair("password", password),
			Pair("deviceName", deviceName),
			Pair("deviceType", "ANDROID".uppercase(Locale.ROOT))
		)
	)
)
