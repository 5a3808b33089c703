/*
 * Receives both the old and new Token on a refresh, and an error or null in onResult.
 */
package app.core

import com.evnorix.ottplayer.cra.model.Token

interface TokenListener {
    fun onTokensRefreshed(oldToken: Token, newToken: Token)
    fun onResult(error: CRaResponseException?)
}
