/*
 * Adds a bearer Authorization header built from the stored access token to each outgoing OkHttp
 * request, unless the request already carries a non-empty Authorization header.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val tokenProvider: AppPreferences) : Interceptor {
    override fun intercept(x: Chain): Response {
        val request = x.request
        val authenticatedRequest = Request.Builder(request)

        val token = tokenProvider.accessToken()
        val current = request.headers.value("Authorization")

        // A null or empty token leaves the request unchanged, so no bare "Bearer " header is ever
        // sent.
        if ((current == null || current.isEmpty()) && (token != null && token.isNotEmpty())) {
            authenticatedRequest.header("Authorization", "Bearer %s".format(token ?: ""))
        }

        return x.proceed(authenticatedRequest.build())
    }
}
