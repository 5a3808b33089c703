package app.core

import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.cra.model.SomeBeat
import com.evnorix.ottplayer.cra.model.Token
import com.evnorix.ottplayer.model.MediaInfo
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app-wide ends of every CRa provider's events. A provider hangs these relays on its heartbeat,
 * next-play and token listener sets (in its constructor, and through [register] when it comes back
 * from a parcel); they hand each event on to whoever is in [beatListeners], [nextPlayListeners] or
 * [tokenListeners].
 */
object ProviderRelays {
    val beatListeners = PlaybackListenerSet<BeatListener>(CopyOnWriteArraySet())
    val nextPlayListeners = PlaybackListenerSet<NextPlayListener>(CopyOnWriteArraySet())
    val tokenListeners = PlaybackListenerSet<TokenListener>(CopyOnWriteArraySet())

    val heartBeatListener: BeatListener = object : BeatListener {
        override fun onBeat(someBeat: SomeBeat) = beatListeners.forEach { it.onBeat(someBeat) }

        override fun onFinished() = beatListeners.forEach { it.onFinished() }
    }

    val nextPlayListener: NextPlayListener = object : NextPlayListener {
        override fun onNextPlayEvent(event: NextPlayListener.NextPlayEvent, nextMedia: MediaInfo) =
            nextPlayListeners.forEach { it.onNextPlayEvent(event, nextMedia) }

        override fun onCountdownTick(remainingMillis: Long, totalMillis: Long) =
            nextPlayListeners.forEach { it.onCountdownTick(remainingMillis, totalMillis) }
    }

    val tokenListener: TokenListener = object : TokenListener {
        override fun onTokensRefreshed(oldToken: Token, newToken: Token) =
            tokenListeners.forEach { it.onTokensRefreshed(oldToken, newToken) }

        override fun onResult(error: CRaResponseException?) = tokenListeners.forEach { it.onResult(error) }
    }

    /** Hangs the relays on a provider that did not pass through its first constructor. */
    fun register(provider: CRaMediaProvider) {
        ListenerUtils.addListener(provider.heartBeat.listeners, heartBeatListener)
        ListenerUtils.addListener(provider.nextPlay.listeners, nextPlayListener)
        ListenerUtils.addListener(provider.pingThreads.listeners, tokenListener)
    }
}
