package app.core

import com.evnorix.ottplayer.cra.CRaMediaProvider

/** The media session's link to a CRa provider and the REST client it shares with it. */
class CRaMediaSessionHelper(val provider: CRaMediaProvider) {
    var httpHandler: HttpHandler? = null
}
