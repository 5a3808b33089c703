package app.core;

/**
 * A stream's seek table as {@link IndexSeekMap} reads it (media3's FlacStreamMetadata): the time scale
 * (samples per second), the number of samples and the table of seek points.
 */
public final class SeekTable {
    public final int timeScale;
    public final long sampleCount;
    public final SeekTableData tableData;

    public SeekTable(int timeScale, long sampleCount, SeekTableData tableData) {
        this.timeScale = timeScale;
        this.sampleCount = sampleCount;
        this.tableData = tableData;
    }

    /** The stream's duration, or C.TIME_UNSET when the sample count is unknown (0). */
    public long getDurationUs() {
        return sampleCount == 0 ? androidx.media3.common.C.TIME_UNSET : sampleCount * 1000000L / timeScale;
    }

    /** The seek points: each one's sample number (in time-scale units) and its byte offset from the data start. */
    public static final class SeekTableData {
        public final long[] timesUs;
        public final long[] positions;

        public SeekTableData(long[] timesUs, long[] positions) {
            this.timesUs = timesUs;
            this.positions = positions;
        }
    }
}
