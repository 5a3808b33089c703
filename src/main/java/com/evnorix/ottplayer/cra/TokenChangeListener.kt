package com.evnorix.ottplayer.cra

import app.core.CRaResponseException
import app.core.TokenListener
import com.evnorix.ottplayer.cra.model.Token

/** Hears the player token the ping thread refreshed; a failed refresh is not its business. */
interface TokenChangeListener : TokenListener {
    fun onTokenChanged(oldToken: Token, newToken: Token)

    override fun onTokensRefreshed(oldToken: Token, newToken: Token) = onTokenChanged(oldToken, newToken)

    override fun onResult(error: CRaResponseException?) {}
}
