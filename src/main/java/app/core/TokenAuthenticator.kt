/*
 * Lets OkHttp retry a rejected request with a refreshed access token. authenticate blocks its
 * thread and holds a mutex, so refreshes run one at a time, and it gives up after repeated
 * attempts. Otherwise it requests a new access token from the product API, stores it with its
 * remaining lifetime, and returns the request with a new Bearer header. clearTokens wipes the
 * stored session and signals logout.
 */
package app.core

import android.content.Context
import cz.obvano.network.api.response.UserSessionResponse
import cz.obvano.network.jsonrpc.BaseJsonRpcResponse
import cz.obvano.network.jsonrpc.JsonRpcRequest
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.core.ApiResponse as ApiResult
import app.core.tryOnlineJsonRpc as tryOnlineDefault
import app.core.SessionEventBus as AuthRepository

class TokenAuthenticator(
    private val context: Context,
    private val tokenStorage: AppPreferences,
    private val authRepository: AuthRepository,
) : Authenticator, KoinComponent {

    /**
     * Resolved from Koin on first use, synchronized so concurrent callers get one instance.
     */
    private val lazyApi: Lazy<ProductApi> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Held for the whole authenticate body, so a second rejected request waits until the first
     * refresh finishes.
     */
    private val refreshMutex = Mutex()

    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            refreshMutex.withLock {
                withContext(Dispatchers.Default) {
                    var priorResponse: Response? = response
                    // Counts this response plus each earlier one in its priorResponse chain, e.g.
                    // a rejection of the first retry gives 2.
                    var attempts = 1
                    // Limit retries to avoid infinite loop
                    while (priorResponse?.priorResponse != null) {
                        priorResponse = priorResponse.priorResponse
                        attempts++
                    }

                    // Three or more chained responses, e.g. the original and two retries, end the
                    // attempts: the session is cleared and null tells OkHttp to stop.
                    if (attempts >= 3) {
                        clearTokens()
                        return@withContext null
                    }

                    val refreshToken = tokenStorage.refreshToken
                    // With neither token stored there is nothing to refresh, so null ends the
                    // retry.
                    if (!refreshToken.isNullOrEmpty() || !tokenStorage.accessToken.isNullOrEmpty()) {
                        val refreshResult: ApiResult<BaseJsonRpcResponse<UserSessionResponse>> = tryOnlineDefault {
                            lazyApi.value.getUserSession(
                                JsonRpcRequest.RequestFactory.create(
                                    context,
                                    "user.user.token.refresh",
                                    mapOf(
                                        "_refreshToken" to tokenStorage.refreshToken,
                                        "renewRefreshToken" to false
                                    )
                                )
                            )
                        }

                        // Error code -35 clears the session; any other code except 200 abandons
                        // the retry with null.
                        if (refreshResult.status is ApiResultError) {
                            if (refreshResult.error?.code == -35) {
                                clearTokens()
                            } else if (refreshResult.error?.code != 200) {
                                return@withContext null
                            }
                        }

                        if (refreshResult.status is ApiResultSuccess) {
                            refreshResult.data?.result?.data?.payload?.accessToken?.let {
                                tokenStorage.accessToken = it.token
                                val seconds: Long
                                val currentTime = ZonedDateTime.now()
                                val expireTime = ZonedDateTime.parse(it.expiresAt)
                                // Lifetime in seconds from now to expiresAt, e.g. an expiry ten
                                // minutes ahead stores 600; a past expiry gives a negative number.
                                seconds = currentTime.until(expireTime, ChronoUnit.SECONDS)
                                tokenStorage.accessTokenExpiresIn = seconds
                            }
                        }

                        // The original request with its Authorization header replaced, which
                        // OkHttp sends as the retry.
                        return@withContext response.request.newBuilder().apply {
                            header("Authorization", "Bearer ${refreshResult.data?.result?.data?.payload?.accessToken?.token ?: ""}")
                        }.build()
                    } else {
                        return@withContext null
                    }
                }
            }
        }
    }

    /**
     * Clears the session and nulls each stored credential, then emits a logout event through
     * non-suspending tryEmit.
     */
    private fun clearTokens() {
        AppLogger.BundleWriter.debug("deleting refreshToken")
        tokenStorage.clearSession()

        tokenStorage.userId = null
        tokenStorage.accessToken = null
        tokenStorage.profileId = null
        tokenStorage.userEmail = null
        tokenStorage.refreshToken = null
        tokenStorage.accessTokenExpiresIn = null
        authRepository.logoutEvents.tryEmit(Unit)
    }
}
