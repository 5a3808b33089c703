package app.core

import com.evnorix.ottplayer.MediaProvider

/**
 * Reports a failed media load as a load error, on the main thread, unless another media provider
 * was set meanwhile.
 */
class LoadFailureTask(
    private val view: OttPlayerView,
    private val provider: MediaProvider,
    private val result: MediaProvider.MediaLoadResult.Failure
) : () -> kotlin.Unit {
    override fun invoke() {
        if (view.mediaProvider !== provider) return
        view.loadThread = null
        view.handlePlaybackError(PlayerError.SdkError.Load(result.error))
    }
}
