/*
 * Renews the access token when a JSON-RPC response carries error code -40100, then repeats the
 * failed call. intercept peeks the body and parses the error with Moshi. It then either resends
 * with the token already stored, or runs requestTokenRefresh, saves the new token and its
 * remaining lifetime to AppPreferences, and resends through retryWithToken. A refresh error of -35
 * wipes the session and emits a session-expired event, while other refresh failures answer with
 * emptyResponse, a blank 200.
 */
package app.core

import android.content.Context

import com.squareup.moshi.Moshi

import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.network.api.response.UserSessionResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.ErrorJsonRpcResponseJsonAdapter
import cz.obvano.network.jsonrpc.JsonRpcRequest

import io.sentry.Sentry

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.core.Timber

import java.nio.charset.Charset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

class AuthInterceptor2(
    private val context: Context,
    private val session: AppPreferences,
    private val listener: SessionEventBus,
) : Interceptor, KoinComponent {
    private val authApi: UserSessionApi by inject()

    // Answers the call with an empty 200 response instead of the failed one.
    fun emptyResponse(requestBuilder: Request.Builder): Response {
        // Zero-byte body with no media type, attached to the request as built before any retry.
        val buffer = Buffer().writeString("", 0, 0, Charsets.UTF_8)
        return Response.Builder()
            .request(requestBuilder.build())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .body(buffer.asResponseBody(null, buffer.size))
            .message("")
            .build()
    }

    // Repeats the original request with a new request id and the given access token.
    fun retryWithToken(response: Response, accessToken: String?, chain: Interceptor.Chain): Response {
        val buffer = Buffer()
        response.request.body?.writeTo(buffer)
        val requestText = buffer.readUtf8()
        // Gives the repeated call a fresh JSON-RPC id: "id":"ab-12" becomes "id":"<random UUID>",
        // and the closing quote is kept because the pattern stops before it.
        val withNewId = Regex("\"id\":\"[0-9a-zA-Z-]+").replace(requestText, "\"id\":\"" + UUID.randomUUID())
        val withNewToken =
            Regex("\"_accessToken\":\"[0-9a-zA-Z]+").replace(withNewId, "\"_accessToken\":\"" + accessToken)
        val requestBuilder = Request.Builder()
        requestBuilder.url(response.request.url)
        val method = response.request.method
        // If the media type names no charset, "; charset=utf-8" is appended and UTF-8 is used;
        // otherwise the named charset encodes the text, and a bodiless request keeps a null type.
        var contentType = response.request.body?.contentType()
        var charset: Charset = Charsets.UTF_8
        if (contentType != null) {
            val resolvedCharset = contentType.charset(null)
            if (resolvedCharset == null) {
                contentType = "$contentType; charset=utf-8".toMediaTypeOrNull()
            } else {
                charset = resolvedCharset
            }
        }
        val bytes = withNewToken.toByteArray(charset)
        requestBuilder.method(method, bytes.toRequestBody(contentType, 0, bytes.size))
        // Other headers of the original request are not copied onto the new one, and a null token
        // yields "Bearer " alone.
        requestBuilder.addHeader("Authorization", String.format("Bearer %s", accessToken ?: ""))
        // Returned without a second error check, so a retry never triggers another refresh.
        return chain.proceed(requestBuilder.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Serializes calls through this instance, so one refresh runs at a time and later calls
        // can see the token it stored.
        synchronized(this) {
            val requestBuilder = chain.request().newBuilder()
            val response = chain.proceed(requestBuilder.build())
            // peek leaves the body unread for the caller; a missing body becomes "null" in the
            // check below and never matches.
            val responseText = response.body?.source()?.peek()?.readUtf8()
            if (responseText.toString().contains("error\":{\"code")) {
                val moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()
                val errorResponse = ErrorJsonRpcResponseJsonAdapter(moshi).fromJson(responseText ?: "")
                if (errorResponse?.error?.code == -40100) {
                    response.close()
                    val authorization = response.request.headers["Authorization"]
                    if (!authorization.isNullOrBlank()) {
                        val requestAuthorization = response.request.headers["Authorization"]
                        // A mismatch, such as a request header "Bearer abc" against a stored
                        // "Bearer xyz", skips the refresh; a blank or missing header always leads
                        // to a refresh.
                        val currentAuthorization = String.format("Bearer %s", session.accessToken ?: "")
                        // Another call already renewed the token, so only the request is repeated.
                        if (requestAuthorization != currentAuthorization) {
                            return retryWithToken(response, session.accessToken, chain)
                        }
                    }
                    val refreshResponse = requestTokenRefresh()
                    val body = try {
                        // Retrofit gives a null body for non-2xx responses, so those end here.
                        refreshResponse.body() ?: return emptyResponse(requestBuilder)
                    } catch (e: IllegalStateException) {
                        Timber.e(e)
                        return emptyResponse(requestBuilder)
                    }
                    // Session data is wiped, but execution continues to the retry below instead of
                    // returning.
                    if (body.error?.code == -35) {
                        Timber.f("deleting refreshToken")
                        session.clearUserData()
                        session.refreshToken = null
                        session.accessToken = null
                        session.userId = null
                        session.userEmail = null
                        session.profileId = null
                        session.accessTokenExpiresIn = null
                        listener.sessionExpiredEvents.tryEmit(Unit)
                    } else if (refreshResponse.code() != 200) {
                        return emptyResponse(requestBuilder)
                    }
                    if (refreshResponse.isSuccessful) {
                        body.result?.data?.payload?.item?.accessToken
                            ?.takeUnless { it.isBlank() }
                            ?.let { session.accessToken = it }
                        body.result?.data?.payload?.item?.expiresAt
                            ?.takeUnless { it.isBlank() }
                            ?.let {
                                // Seconds until expiresAt: an expiry one hour ahead stores 3600, a
                                // past time stores a negative value, and an unparsable string
                                // throws.
                                session.accessTokenExpiresIn =
                                    ZonedDateTime.now().until(ZonedDateTime.parse(it), ChronoUnit.SECONDS)
                            }
                    }
                    // Uses the token from the refresh body rather than the session copy.
                    return retryWithToken(response, body.result?.data?.payload?.item?.accessToken, chain)
                }
                return response
            }
            return response
        }
    }

    /**
     * Sends the stored refresh token with renewRefreshToken false and blocks until the call
     * completes.
     */
    fun requestTokenRefresh(): retrofit2.Response<BaseJsonRpcResponse<UserSessionResponse>> {
        val response = authApi.refreshAccessToken(
            JsonRpcRequest.RequestFactory.create(
                context,
                "user.user.token.refresh",
                mapOf("_refreshToken" to session.refreshToken, "renewRefreshToken" to false)
            )
        ).execute()
        return response
    }
}
