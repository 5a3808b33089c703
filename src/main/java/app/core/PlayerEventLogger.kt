/*
 * Logs video player callbacks to DebugLog under one tag, turning null and special values into
 * named placeholders before building each message. Equality and hashing depend only on the tag.
 */
package app.core

import com.evnorix.ottplayer.model.VideoResolution

class PlayerEventLogger : VideoPlayerListener {

    val tag =
        "PrimaMediaController"

    override fun onResolutionChanged(resolution: VideoResolution) {
        val resolutionText = when (resolution) {
            null -> "MAX_AUTO"
            else -> resolution.toString()
        }

        DebugLog.logInfo(tag, "onMaxVideoResolutionChanged(resolution: $resolutionText)")
    }

    override fun onLanguageChanged(lang: String) {
        val langValue = when (lang) {
            null -> "PREFERRED_NONE"
            "_hide_" -> "PREFERRED_HIDE"
            else -> lang
        }

        DebugLog.logInfo(tag, "onSubtitlesLanguageChanged(lang: $langValue)")
    }

    override fun onUrlChanged(newUrl: String) {
        val langValue = when (newUrl) {
            null -> "PREFERRED_NONE"
            else -> newUrl
        }

        DebugLog.logInfo(tag, "onAudioLanguageChanged(lang: $langValue)")
    }

    /**
     * Any VideoPlayerListener whose hashCode matches the tag's hash counts as equal, so all
     * PlayerEventLogger instances equal each other.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || (other is VideoPlayerListener &&
                other.hashCode() == hashCode())
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

}
