/*
 * Each read advances position by the bytes it consumed, so successive calls decode consecutive
 * fields in order.
 */
package app.core;

/** Reads big-endian values from a byte array, from {@link #position} on. */
public final class ByteArrayReader {
    public final byte[] data;
    public int position;

    public ByteArrayReader(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readInt() {
        // Bytes 00 00 01 02 give 258, and masking with 0xFF stops negative bytes from
        // sign-extending.
        int value = (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public long readLong() {
        // Masking keeps a negative half from filling the high bits, so -1 becomes 0xFFFFFFFF.
        long high = readInt() & 0xFFFFFFFFL;
        long low = readInt() & 0xFFFFFFFFL;
        return (high << 32) | low;
    }
}
