/*
 * Reads a TrackSelectionArray's entries into a list, index by index.
 */
package app.core

import androidx.media3.exoplayer.trackselection.TrackSelectionArray

val TrackSelectionArray.items: List<Any?>
    get() = List(length) { get(it) }
