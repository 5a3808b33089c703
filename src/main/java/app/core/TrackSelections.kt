package app.core

import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionArray

/** The player's current track selections, one per renderer (the player's legacy state). */
typealias TrackSelections = TrackSelectionArray

/** A selection of tracks from one group, with the format playing now. */
typealias TimedItemList = ExoTrackSelection

val TrackSelectionArray.items: List<Any?>
    get() = List(length) { get(it) }
