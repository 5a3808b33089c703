/*
 * Reads and rewrites ad groups of a Media3 AdPlaybackState, converting millisecond positions to
 * microseconds because group times are in microseconds. clearAdGroupsAfter and applyAdSelection
 * overwrite entries of the private adGroups array by reflection, inside the state object they
 * hold, while applyAdSelection's skip step uses withSkippedAdGroup, which returns new states.
 */
package app.core

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.util.Util

object AdPlaybackStateUtils {

    /** Whether every ad of the group at index was skipped (an empty group counts as not skipped). */
    fun isAdGroupSkipped(adPlaybackState: AdPlaybackState, index: Int): Boolean {
        val adGroup = adPlaybackState.getAdGroup(index)
        return adGroup.count > 0 && adGroup.states.take(adGroup.count).all { it == AdPlaybackState.AD_STATE_SKIPPED }
    }


    fun isAdGroupEmpty(
        adPlaybackState: AdPlaybackState,
        index: Int
    ): Boolean {

        val adGroup = adPlaybackState.getAdGroup(index)

        return adGroup.count == 0

    }

    fun hasPlayableAdBefore(
        state: AdPlaybackState,
        positionMs: Long
    ): Boolean {

        val posUs = Util.msToUs(positionMs)

        // Walks groups from last to first, so the first group at or before the position is the
        // latest one; e.g. groups at 0 s and 30 s with position 45 s are decided by the 30 s group
        // alone.
        for (i: Int in (0 until state.adGroupCount).reversed()) {

            val adGroup = state.getAdGroup(i)

            val groupTime = adGroup.timeUs

            // A group timed Long.MIN_VALUE has no position to compare, so it is passed over.
            if (groupTime == Long.MIN_VALUE) {

                continue

            }

            if (groupTime <= posUs) {

                // Only the nearest earlier group decides: if it is empty the result is false even
                // when an older group has ads.
                return adGroup.count > 0

            }

        }

        return false

    }


    fun clearAdGroupsAfter(
        state: AdPlaybackState,
        positionMs: Long,
        onChanged: (AdPlaybackState) -> Unit
    ) {

        val posUs = Util.msToUs(positionMs)

        var changed = false

        for (i in 0 until state.adGroupCount) {

            val adGroup = state.getAdGroup(i)

            val groupTimeUs = adGroup.timeUs


            // Matches empty groups at or after the position, plus those timed Long.MIN_VALUE; e.g.
            // position 10 s (10,000,000 µs) matches an empty group at 10 s but not one at 5 s.
            if ((groupTimeUs >= posUs || groupTimeUs == Long.MIN_VALUE) &&
                state.getAdGroup(i).count == 0) {

                val newGroup = AdPlaybackState.AdGroup(groupTimeUs)

                // The ad groups array is replaced in place through reflection.
                val adGroupArrayField =
                    AdPlaybackState::class.java.getDeclaredField("adGroups").apply { isAccessible = true }
                val groups = adGroupArrayField.get(state) as Array<AdPlaybackState.AdGroup>
                groups[i] = newGroup
                changed = true
            }
        }

        // onChanged runs at most once, with the same state object, after every matching group is
        // replaced.
        if (changed) {
            onChanged(state)
        }

    }


    fun applyAdSelection(
        adPlaybackState: AdPlaybackState,
        cancelDownloadsAdGroups: BooleanArray?,
        noFillAdGroups: BooleanArray?,
    ): AdPlaybackState {
        var newState = adPlaybackState

        // A selection array is applied only when its size equals the group count; otherwise that
        // step is skipped.
        if (cancelDownloadsAdGroups != null && cancelDownloadsAdGroups.size == adPlaybackState.adGroupCount) {
            for (i in 0 until adPlaybackState.adGroupCount) {
                if (cancelDownloadsAdGroups[i]) {
                    newState = newState.withSkippedAdGroup(i)
                }
            }
        }

        if (noFillAdGroups != null && noFillAdGroups.size == newState.adGroupCount) {
            for (i in 0 until newState.adGroupCount) {
                if (noFillAdGroups[i]) {
                    val timeUs = newState.getAdGroup(i).timeUs

                    // A no-fill group becomes a one-ad group at the same time, with ad 0 set to
                    // state 3.
                    val newAdGroup = AdPlaybackState.AdGroup(timeUs)
                        .withAdCount(1)
                        .withAdState(3, 0)

                    val adGroupsField = AdPlaybackState::class.java
                        .getDeclaredField("adGroups")
                        .apply { isAccessible = true }

                    // The write goes into newState's own array, so the returned newState carries
                    // the change.
                    val groups = adGroupsField.get(newState) as Array<AdPlaybackState.AdGroup>
                    groups[i] = newAdGroup
                }
            }
        }

        return newState
    }


}
