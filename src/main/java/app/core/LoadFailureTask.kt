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
        // An exception thrown while loading (the player service's answer among them: the error handler reads its
        // code from a CRaResponseException) goes as ExceptionError; SdkError.Load is the player's own load stage.
        view.handlePlaybackError(PlayerError.ExceptionError(result.error))
    }
}
