/*
 * Listener contract for resolution, language and URL changes, each reported with its new value.
 */
package app.core

import com.evnorix.ottplayer.model.VideoResolution

interface VideoPlayerListener {

    fun onResolutionChanged(resolution: VideoResolution)

    fun onLanguageChanged(language: String)

    fun onUrlChanged(url: String)
}
