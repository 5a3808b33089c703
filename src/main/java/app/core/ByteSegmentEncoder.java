/*
 * Writes one run of input bytes, from offset for length bytes, into a bit buffer, each byte as 8
 * bits, after a 5-bit marker and a length field.
 */
package app.core;

public final class ByteSegmentEncoder extends SegmentToken {

    public final int offset;
    public final int length;

    public ByteSegmentEncoder(SegmentToken previous, int offset, int length) {
        super(previous);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void writeSegment(BitBuffer bits, byte[] data) {
        int length = this.length;

        for (int i = 0; i < length; i++) {
            // Short runs get a header before byte 0 and, for 32 to 62 bytes, a second one before
            // byte 31. For example, length 40 writes 31 and 31, then 31 bytes, then 31 and 9, then
            // the last 9 bytes. Runs over 62 get one header carrying length minus 31 in 16 bits.
            if (i == 0 || (i == 31 && length <= 62)) {
                // 31 in 5 bits opens a byte run, followed by its length
                bits.appendBits(31, 5);
                if (length > 62) {
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(data[offset + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Prints the inclusive byte range, so offset 4 with length 3 gives <4::6>.
        return StringHelper.newBuilder("<").append(offset).append("::").append(offset + length - 1)
                .append('>')
                .toString();
    }

}
