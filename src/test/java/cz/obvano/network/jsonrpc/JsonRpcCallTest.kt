/*
 * Signs in with a password through a Retrofit JsonRpcApi against a local stub server, with each
 * call wrapped by tryOnlineJsonRpc, whose wrapper exposes result, data and error. The access token
 * from the sign-in is fed into a user-info call, and a made-up token checks that a JSON-RPC error
 * reply surfaces as ApiError.NetworkError carrying the server's message. The stub starts before
 * any request and is stopped in finally, so a failed assertion does not leave it running.
 */
package cz.obvano.network.jsonrpc

import app.core.ApiError
import app.core.ApiResult
import app.core.BackendHosts
import app.core.JsonRpcApi
import app.core.NetworkProvider
import app.core.tryOnlineJsonRpc
import com.squareup.moshi.Moshi
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** Sign-in and user info through the app's JSON-RPC wrapper against the stub server; an RPC error comes back as the call's error. */
@RunWith(RobolectricTestRunner::class)
class JsonRpcCallTest {

    @Test
    fun signInThenUserInfoAndAnExpiredTokenIsAnError() = runBlocking {
        val server = StubServer.start()
        // The app (CleevioApp) has started Koin; the network wrappers post their errors to its NetworkProvider.
        try {
            val moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()
            // BackendHosts.rewrite turns the production gateway URL into one the stub answers, so
            // the app's own path is used; the Moshi instance carries JsonRpcErrorAdapter so the
            // error object in replies can be read.
            val api = Retrofit.Builder()
                .baseUrl(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/"))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(JsonRpcApi::class.java)
            // JsonRpcRequest.create takes a Context, so the Robolectric application is passed to
            // every request built here.
            val context = RuntimeEnvironment.getApplication()

            val session = tryOnlineJsonRpc {
                api.refreshUserSession(
                    JsonRpcRequest.create(
                        context, "user.user.session.create.password",
                        mapOf("email" to "viewer@example.com", "password" to "Secret123", "deviceName" to "Robolectric", "deviceType" to "ANDROID")
                    )
                )
            }
            assertTrue(session.result is ApiResult.Success)
            // The token sits four levels deep: the wrapper's data, the JSON-RPC result, its data,
            // then the payload; each !! fails the test with a NullPointerException if a level is
            // missing.
            val token = session.data!!.result!!.data!!.payload.accessToken.token

            val info = tryOnlineJsonRpc {
                api.getOAuthUserInfo(JsonRpcRequest.create(context, "user.user.info.byAccessToken", mapOf("_accessToken" to token)))
            }
            assertEquals("viewer@example.com", info.data!!.result!!.data!!.email)

            val expired = tryOnlineJsonRpc {
                api.getOAuthUserInfo(JsonRpcRequest.create(context, "user.user.info.byAccessToken", mapOf("_accessToken" to "stale")))
            }
            // The stub answers "stale" with a JSON-RPC error body, not a failed HTTP call, yet the
            // wrapper still reports an Error, and its type is NetworkError.
            assertTrue(expired.result is ApiResult.Error)
            assertTrue(expired.error is ApiError.NetworkError)
            assertEquals("access token expired or unknown", expired.error!!.message)
        } finally {
            server.stop()
        }
    }
}
