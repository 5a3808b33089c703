package app.core;

/** One step of an Aztec encoding: writes its bits after those of the step before it. */
public abstract class SegmentToken {
    public final SegmentToken previous;

    public SegmentToken(SegmentToken previous) {
        this.previous = previous;
    }

    public abstract void writeSegment(BitBuffer bits, byte[] data);
}
