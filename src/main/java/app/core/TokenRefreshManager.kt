/*
 * Keeps an access token fresh with one background thread that sleeps until two minutes before
 * expiry, refreshes the token, and then restarts itself with the new token through startRefresh.
 * startRefresh must run first, because it stores the service that refreshToken uses. It stops any
 * earlier refresher and refreshes at once if the token has already expired. Listeners hear of each
 * successful refresh and each server rejection.
 */
package app.core

import com.evnorix.ottplayer.cra.model.Token
import java.io.IOException

internal class TokenRefreshManager {

    private var refreshService: TokenRefresher? = null
    val listeners = PlaybackListenerSet<TokenListener>(HashSet())
    var refresher: TokenRefresherThread? = null

    @Synchronized
    fun startRefresh(refreshService: TokenRefresher, endpointUrl: String, token: Token) {
        // Stops the previous refresher first. The interrupt breaks its sleep and the flag ends its
        // loop, even if the require below then throws.
        refresher?.let {
            it.stopRequested = true
            it.interrupt()
        }
        require(token.refreshToken != null) { "Token can not be refreshed, refresh token is null." }
        this.refreshService = refreshService
        var currentToken = token
        val currentTime = System.currentTimeMillis()
        // Handles a token that has already expired, for example one created 3,600,000 ms ago with
        // expiresIn 3600, by refreshing now. A rejected format gives up without starting a thread,
        // while a network failure keeps the old token for the thread to retry.
        if (currentTime - token.createTime.time >= token.expiresIn * 1000) {
            val result = refreshToken(endpointUrl, token)
            currentToken = when (result) {
                is RefreshOutcome.RefreshSuccess -> result.token
                is RefreshOutcome.RefreshFailed -> {
                    if (result.reason == RefreshError.UNSUPPORTED_FORMAT) {
                        return
                    }
                    token
                }
            }
        }
        refresher = TokenRefresherThread(endpointUrl, currentToken)
        refresher!!.start()
    }

    sealed class RefreshOutcome {

        data class RefreshSuccess(val token: Token) : RefreshOutcome() {
            override fun toString(): String = "Success(token=$token)"
        }

        data class RefreshFailed(val reason: RefreshError) : RefreshOutcome() {
            override fun toString(): String = "Failed(reason=$reason)"
        }
    }

    inner class TokenRefresherThread(
            private val endpointUrl: String,
            private val token: Token
    ) : Thread() {
        var stopRequested = false

        init {
            name = "TokenRefresher"
        }

        override fun run() {
            while (!stopRequested) {
                // Wake up two minutes before the token expires.
                val timeBeforeExpire = token.createTime.time + token.expiresIn * 1000 - 120 * 1000 - System.currentTimeMillis()
                // With expiresIn 3600, the wake-up comes 3,480,000 ms after creation; a wait of
                // zero or less refreshes immediately.
                if (timeBeforeExpire > 0) {
                    try {
                        sleep(timeBeforeExpire)
                    } catch (e: InterruptedException) {
                        break
                    }
                }

                val result = refreshToken(endpointUrl, token)
                when (result) {
                    is RefreshOutcome.RefreshSuccess -> {
                        // Holding the manager lock and rechecking the flag stops this thread from
                        // overriding a concurrent startRefresh that has already stopped it. The
                        // nested startRefresh replaces this thread, so this thread then exits.
                        synchronized(this@TokenRefreshManager) {
                            if (!stopRequested) {
                                startRefresh(refreshService!!, endpointUrl, result.token)
                            }
                        }
                        break
                    }
                    is RefreshOutcome.RefreshFailed -> {
                        when (result.reason) {
                            RefreshError.UNSUPPORTED_FORMAT -> break
                            // Network failures retry with the same token every two seconds until
                            // the refresh succeeds, is rejected or is interrupted.
                            RefreshError.NETWORK_ERROR -> {
                                try {
                                    sleep(2_000)
                                } catch (e: InterruptedException) {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun refreshToken(
        endpointUrl: String,
        token: Token
    ): RefreshOutcome {
        // A server rejection is reported to listeners and treated as final, while an I/O failure
        // is reported to no one and marked as retryable.
        val newToken = try {
            refreshService!!.refreshToken(
                endpointUrl,
                token.refreshToken ?: throw IllegalStateException()
            )
        } catch (e: CRaResponseException) {
            ArrayList(listeners.items).forEach { it.onResult(e) }
            return RefreshOutcome.RefreshFailed(RefreshError.UNSUPPORTED_FORMAT)
        } catch (e: IOException) {
            return RefreshOutcome.RefreshFailed(RefreshError.NETWORK_ERROR)
        }
        // Keeps the original refresh token on the new token, replacing whatever the server
        // returned, and notifies listeners from a copy of the set.
        val refreshedToken = newToken.copy(
            refreshToken = token.refreshToken
        )
        ArrayList(listeners.items).forEach {
            it.onTokensRefreshed(oldToken = token, newToken = refreshedToken)
        }
        return RefreshOutcome.RefreshSuccess(refreshedToken)
    }
}
