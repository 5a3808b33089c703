package app.core;

import com.google.zxing.common.BitArray;

/** The growing bit string an encoding is written into: ZXing's bit array. */
public final class BitBuffer {
    public final BitArray bits = new BitArray();

    /** Appends the lowest numBits bits of value, most significant first. */
    public void appendBits(int value, int numBits) {
        bits.appendBits(value, numBits);
    }
}
