package app.core;

import java.util.Arrays;

public final class SampleTableParser {

    /**
     * Reads a table of sample positions and timestamps; a position of -1 ends the table early.
     *
     * @param reader byte reader positioned at the table
     * @return {@link SeekTable.SeekTableData} with sample positions and timestamps
     */
    public static SeekTable.SeekTableData readSampleTable(ByteArrayReader reader) {
        // One byte precedes the table size.
        reader.skipBytes(1);

        final int tableSize = reader.readInt();
        if (tableSize < 0) {
            throw new IllegalArgumentException("Invalid sample table size: " + tableSize);
        }
        // Widened to long so the position plus a large size cannot overflow int.
        final long tableEndPosition = (long) reader.position + tableSize;

        // each record is 18 bytes: two longs and two skipped bytes
        int nSamples = tableSize / 18;
        // Starts at no more than 16 entries so a large declared size allocates nothing up front.
        // With 100 records, capacity grows 16, 32, 64, then 100.
        int capacity = Math.min(nSamples, 16);
        long[] samplePositions = new long[capacity];
        long[] samplePts = new long[capacity];
        int count = 0;

        for (int i = 0; i < nSamples; i++) {
            long position = reader.readLong();
            // The sentinel ends reading early; the rest of the table is skipped below.
            if (position == -1L) {
                break;
            }

            if (count == samplePositions.length) {
                int newCapacity = (int) Math.min((long) nSamples, Math.max(1L, (long) count * 2));
                samplePositions = Arrays.copyOf(samplePositions, newCapacity);
                samplePts = Arrays.copyOf(samplePts, newCapacity);
            }

            samplePositions[count] = position;
            samplePts[count] = reader.readLong();
            reader.skipBytes(2);
            count++;
        }

        if (count != samplePositions.length) {
            samplePositions = Arrays.copyOf(samplePositions, count);
            samplePts = Arrays.copyOf(samplePts, count);
        }

        // Lands exactly on the table end after an early stop or a size that is not a multiple of
        // 18. A size of 40 reads 2 records (36 bytes) and skips 4.
        int offset = (int) (tableEndPosition - reader.position);
        reader.skipBytes(offset);

        return new SeekTable.SeekTableData(samplePositions, samplePts);
    }
}
