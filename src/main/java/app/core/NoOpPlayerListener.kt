/*
 * Implements VideoPlayerListener with all three shown callbacks doing nothing.
 */
package app.core

import com.evnorix.ottplayer.model.VideoResolution

class NoOpPlayerListener : VideoPlayerListener {
    override fun onResolutionChanged(resolution: VideoResolution) = Unit
    override fun onLanguageChanged(language: String) = Unit
    override fun onUrlChanged(url: String) = Unit
}
