package app.core;

import java.util.Arrays;

public final class KeyframeTrack {
    public float[] values = new float[0];
    public double[] times = new double[0];
    public double[] scratch;
    public TrackCurve listener;
    public int index;

    // Inserts the position into the sorted times; the value is written at the same index.
    public final void addKeyframe(double position, float value) {
        int p = values.length + 1;
        // A miss returns -(insertion point) - 1. For example, inserting 2 into [1, 3] returns -2,
        // giving index 1. On a hit, the new entry goes at the index of the matching time.
        int index = Arrays.binarySearch(times, position);
        if (index < 0) {
            index = -index - 1;
        }
        times = Arrays.copyOf(times, p);
        values = Arrays.copyOf(values, p);
        // scratch is replaced with a new array of the new length, so its previous contents are
        // discarded.
        scratch = new double[p];
        // Shifts the tail of times and values one slot to the right. The last slot is the empty
        // one that copyOf added.
        System.arraycopy(times, index, times, index + 1, p - index - 1);
        System.arraycopy(values, index, values, index + 1, p - index - 1);
        times[index] = position;
        values[index] = value;
    }

    @Override
    public final String toString() {
        StringBuilder msg = new StringBuilder("pos =" + Arrays.toString(times)
                + " period=" + Arrays.toString(values));
        return msg.toString();
    }
}
