/*
 * Answers seek requests from a table of sample times and byte positions. A requested time is
 * scaled into the table's time units and looked up. The matching entry, plus the next one when the
 * match is inexact, is turned back into microseconds and into an absolute byte offset past
 * dataStart.
 */
package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * A {@link SeekMap} implementation that queries a {@link SeekTable}.
 */
public final class IndexSeekMap implements SeekMap {

    public final SeekTable seekTable;
    public final long dataStart;

    /**
     * @param seekTable Seek table.
     * @param dataStart The start of the media in the input stream, in bytes.
     */
    public IndexSeekMap(SeekTable seekTable, long dataStart) {
        this.seekTable = seekTable;
        this.dataStart = dataStart;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return seekTable.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        ByteEscaper.checkNotNull(seekTable.tableData);
        SeekTable seekTable = this.seekTable;
        SeekTable.SeekTableData tableData = seekTable.tableData;

        long[] timesUs = tableData.timesUs;
        long[] positions = tableData.positions;
        // Example: timeScale 44100 and timeUs 1000000 give 44100 units, clamped to
        // 0..sampleCount-1. If the search returns an entry at 40000 units, the first point is
        // 40000*1000000/44100 = 907029 us.
        int index =
                FrameTimings.binarySearchFloor(
                        timesUs,
                        FrameTimings.constrainValue(
                                timeUs * seekTable.timeScale / 1000000L, 0,
                                seekTable.sampleCount - 1),
                        false);

        // When the search returns -1, the seek falls back to time 0 at dataStart.
        long seekTimeUs = index == -1 ? 0 : timesUs[index];
        long seekPosition = index == -1 ? 0 : positions[index];
        long desiredTimeUs = (seekTimeUs * 1000000) / seekTable.timeScale;
        SeekPoint firstSeekPoint = new SeekPoint(desiredTimeUs, dataStart + seekPosition);

        // One point is enough when the time matches exactly or no later entry exists to bracket
        // it.
        if (desiredTimeUs == timeUs || index == timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint, firstSeekPoint);
        } else {
            long secondSeekTimeUs2 = timesUs[index + 1];
            long secondSeekPosition = positions[index + 1];
            secondSeekTimeUs2 = (secondSeekTimeUs2 * 1000000) / seekTable.timeScale;
            SeekPoint secondSeekPoint =
                    new SeekPoint(secondSeekTimeUs2, dataStart + secondSeekPosition);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }
}
