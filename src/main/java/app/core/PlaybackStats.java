/*
 * Counts how many track-selection entries are active at the current elapsed-realtime instant.
 */
package app.core;

import android.os.SystemClock;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public final class PlaybackStats {

    public static ItemStats.RangeStats buildStats(ExoTrackSelection timedItems) {
        long now = SystemClock.elapsedRealtime();
        int len = timedItems.length();
        int activeItemCount = 0;
        for (int i = 0; i < len; i++) {
            if (timedItems.isActiveAt(i, now)) {
                activeItemCount++;
            }
        }
        // With 3 entries of which 2 are active, this builds RangeStats(1, 0, 3, 2).
        return new ItemStats.RangeStats(1, 0, len, activeItemCount);
    }
}
