/*
 * Adapts a callback into a five-argument track predicate. When the callback returns a value, that
 * value is stored in resultHolder and the predicate returns false. A null from the callback makes
 * it return true.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import app.core.ObjectHolder as ResultHolder

class TrackSelectionFilter<T>(
    private val resultHolder: ResultHolder<T>,
    private val filterCallback: (
        rendererIndex: Int,
        trackGroupArray: TrackGroupArray,
        groupIndex: Int,
        length: Int,
        format: Format
    ) -> T?,
) : (
    Int,
    TrackGroupArray,
    Int,
    Int,
    Format
) -> Boolean {

    override fun invoke(
        rendererIndex: Int,
        trackGroupArray: TrackGroupArray,
        groupIndex: Int,
        length: Int,
        format: Format
    ): Boolean {
        // For example, if the callback yields a value only for group 2, that call sets
        // resultHolder.value and returns false, and all other groups return true; a later non-null
        // result overwrites the stored one.
        return filterCallback(
            rendererIndex, trackGroupArray, groupIndex, length, format
        )?.let {
            resultHolder.value = it
            false
        } ?: true
    }
}
