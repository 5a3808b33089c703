package app.core

import androidx.media3.common.Player

/** What the cast polling loop runs against: the cast player while there is one, and its progress. */
interface CastManager {
    fun getCastPlayer(): Player?

    fun updateProgress()
}

/** The player view's cast polling: reports the cast player's position to the view's listeners. */
fun CastPollingLoop(view: OttPlayerView): (Thread) -> kotlin.Unit = castPollingLoop(object : CastManager {
    override fun getCastPlayer(): Player? = view.castPlayer

    override fun updateProgress() {
        if (view.castPlayer == null) return
        val position = view.contentPosition
        val duration = view.contentDuration
        for (listener in ArrayList(view.onPlaybackListeners.listeners)) {
            listener.onPositionChanged(position)
            listener.onProgressChanged(position, duration)
        }
    }
})

internal fun runOnMainThread(task: () -> kotlin.Unit) = DelayedExecutor.runOnMainThread(task)
