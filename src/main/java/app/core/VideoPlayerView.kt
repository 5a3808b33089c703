/*
 * Wraps a media3 Player in BasePlayerView with fixed settings: a new ErrorViewFactory, DEBUG
 * logging, DeviceProvider(null), and default PlaybackOptions when none are given.
 */
package app.core

import android.content.Context
import android.view.View
import androidx.media3.common.Player

class VideoPlayerView<P : Player>(
    context: Context,
    rootView: String,
    playerConfig: PlayerConfig,
    player: P,
    playerInnerView: View,
    playbackOptions: PlaybackOptions?,
    playerEventListener2: PlayerEventListener2?
) : BasePlayerView<P, View>(
    context,
    rootView,
    player,
    playerInnerView,
    playerConfig,
    BasePlayerView.ErrorViewFactory(context),
    playerEventListener2,
    playbackOptions ?: PlaybackOptions(),
    BasePlayerView.LogLevel.DEBUG,
    DeviceProvider(null)
) {

    /**
     * Creates the CollectorFactory for this view only on first access, not during construction.
     */
    private val lazyPlayerToBufferingObserver = lazy {
        CollectorFactory(this)
    }
}
