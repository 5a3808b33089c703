/*
 * A per-track table that pairs a long entry with an int entry at each index and turns them into
 * media3 seek points. The constructor derives two four-byte headers from the track number and
 * type, and getSeekPoints searches the int table to bracket a requested time. The count and index
 * fields are not read by the code here.
 */
package app.core;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SampleIndex {
    public long[] timestampsUs;
    public int[] sampleSizes;
    public final TrackFormat trackFormat;
    public final int fourccHeader;
    public final int fourccAltHeader;
    public final int timescale;
    public final long durationUs;
    public int sampleCount;
    public int writeIndex;
    public int currentIndex;
    public int chunkCount;
    public int sampleSizeIndex;

    public SampleIndex(int trackNumber, int trackType, long durationUs, int timescale, TrackFormat trackFormat) {
        // Only track types 1 and 2 are accepted.
        ByteEscaper.checkArgument(trackType == 1 || trackType == 2);
        this.durationUs = durationUs;
        this.timescale = timescale;
        this.trackFormat = trackFormat;
        int mediaTypeMarker = trackType == 2 ? 1667497984 : 1651965952;
        int tensPlace = trackNumber / 10;
        int onesPlace = trackNumber % 10;
        // 48 plus a digit gives that digit's ASCII code: track 7 gives tens 0 and ones 7, so '0'
        // goes in the low byte and '7' in the next byte. This holds only for track numbers 0 to
        // 99.
        this.fourccHeader = mediaTypeMarker | (48 + tensPlace) | ((48 + onesPlace) << 8);
        // Type 1 tracks have no alternate header and get -1.
        this.fourccAltHeader = trackType == 2 ? (0x62640000 | (48 + tensPlace) | ((48 + onesPlace) << 8)) : -1;
        // Both tables start with room for 512 entries.
        this.timestampsUs = new long[512];
        this.sampleSizes = new int[512];
    }

    public final SeekPoint getSeekPoint(int sampleIndex) {
        // Integer division happens before multiplying: durationUs 10,000,000 and timescale 250
        // give 40,000 per unit, and an entry of 25 gives 1,000,000 us. The timestampsUs entry
        // becomes the seek position.
        long sampleEndTime = durationUs * 1 / ((long) this.timescale) * ((long) this.sampleSizes[sampleIndex]);
        long sampleStartTime = this.timestampsUs[sampleIndex];
        return new SeekPoint(sampleEndTime, sampleStartTime);
    }

    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // durationUs must be at least timescale, or this divisor is zero and the division below
        // throws.
        long millisPerSample = durationUs * 1 / ((long) this.timescale);
        int targetSampleNumber = (int) (timeUs / millisPerSample);
        int sampleIndex = FrameTimings.binarySearchFloor(this.sampleSizes, targetSampleNumber, true, true);
        // On an exact match, the same point is returned as both bounds.
        if (this.sampleSizes[sampleIndex] == targetSampleNumber) {
            SeekPoint seekPoint = getSeekPoint(sampleIndex);
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        SeekPoint seekPointLower = getSeekPoint(sampleIndex);
        int nextSampleIndex = sampleIndex + 1;
        // With no following entry, the lower point is returned as both bounds.
        if (nextSampleIndex < this.timestampsUs.length) {
            SeekPoint seekPointUpper = getSeekPoint(nextSampleIndex);
            return new SeekMap.SeekPoints(seekPointLower, seekPointUpper);
        }
        return new SeekMap.SeekPoints(seekPointLower, seekPointLower);
    }
}
