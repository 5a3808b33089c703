package app.core

import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import kotlin.Function5
import com.evnorix.ottplayer.model.VideoResolution

/**
 * Pomocné funkce pro práci s track selectorem pro výběr stop, titulků nebo kvality
 */
object TrackSelectionUtils {
    val SUPPORTED_CODECS = arrayOf(
        "ac-3"
    )

    /**
         * Iterates through the tracks and invokes [action] for the [Format] instances
         * of the tracks whose renderer type is equal to the given [trackType].
         * Stops as soon as [action] returns false.
         */
    fun forEachTrackFormat(
        trackSelector: DefaultTrackSelector,
        trackType: Int,
        action: Function5<Int, TrackGroupArray, Int, Int, Format, Boolean>
    ) {
        // Without mapped track info, this returns without calling action.
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return

        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(rendererIndex) == trackType) {
                val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                for (groupIndex in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[groupIndex]
                    for (trackIndex in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(trackIndex)
                        // A false result ends all three loops at once, not just the current group.
                        if (!action(rendererIndex, trackGroups, groupIndex, trackIndex, format)) return
                    }
                }
            }
        }
    }

    /**
         * Přepíše výběr stop rendereru typu 2 na stopy, jejichž jazyk je v [languages]
         */
    fun selectAudioLanguage(trackSelector: DefaultTrackSelector, languages: List<String>) {
        var trackGroupArray: TrackGroupArray = TrackGroupArray()
        var trackIndex: Int = 0
        val indexes: MutableList<Int> = ArrayList()

        // The action always returns true, so every track of this renderer type is checked.
        forEachTrackFormat(trackSelector, 2, { rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, formatIndex: Int, format: Format ->
            if (languages.contains(format.language)) {
                // The group index is stored, and the group of the first match is the one used
                // below. Only format indexes from that group are collected.
                if (indexes.isEmpty()) {
                    trackGroupArray = trackGroups
                    trackIndex = groupIndex
                }
                if (trackGroups === trackGroupArray && groupIndex == trackIndex) indexes.add(formatIndex)
            }
            true
        })

        if (indexes.isEmpty()) return
        val newParametersBuilder = trackSelector.getParameters().buildUpon()
        // Clears earlier overrides of this type first, so only the new override of that type
        // remains.
        newParametersBuilder.clearOverridesOfType(2)
        val trackSelectionOverrides =
            TrackSelectionOverride(trackGroupArray[trackIndex], indexes)
        newParametersBuilder.addOverride(trackSelectionOverrides)
        trackSelector.setParameters(newParametersBuilder.build())
    }

    /**
         * Nastaví maximální rozlišení přehrávače; null omezení zruší
         */
    fun setResolutionOverride(trackSelector: DefaultTrackSelector, resolution: VideoResolution?) {
        if (resolution == null) {
            // Starts from the current parameters, so only the size limit changes and other
            // settings are kept.
            trackSelector.setParameters(trackSelector.getParameters().buildUpon().clearVideoSizeConstraints().build())
        } else {
            trackSelector.setParameters(
                trackSelector.getParameters().buildUpon().setMaxVideoSize(resolution.width, resolution.height)
                    .build()
            )
        }
    }

    /**
         * Nastaví preferovaný jazyk titulků; null preference zruší
         */
    fun setPreferredTextLanguage(trackSelector: DefaultTrackSelector, language: String?) {
        val builder: DefaultTrackSelector.Parameters.Builder = trackSelector.getParameters().buildUpon()
        if (language == null) {
            // With no arguments the preferred list becomes empty.
            builder.setPreferredTextLanguages()
        } else {
            builder.setPreferredTextLanguages(language)
        }
        trackSelector.setParameters(builder.build())
    }
}
