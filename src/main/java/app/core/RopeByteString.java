package app.core;

import com.google.android.gms.internal.ads.zzgqk;
import com.google.android.gms.internal.ads.zzgqp;
import com.google.android.gms.internal.ads.zzgqv;
import com.google.android.gms.internal.ads.zzgrd;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A byte string made of two halves, left then right. Byte index i lies in left when i <
 * leftLength, and otherwise in right at i - leftLength.
 */
public final class RopeByteString extends zzgqv {
    /**
     * Entry n is the minimum total length f() accepts at depth n. The last entry is capped at
     * Integer.MAX_VALUE because the next term, 2971215073, does not fit in an int.
     */
    public static final int[] FIBONACCI = {1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584,
            4181, 6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269, 2178309,
            3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155, 165580141, 267914296,
            433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE};
    public final int depth;
    public final zzgqv left;
    public final int leftLength;
    public final zzgqv right;
    public final int totalLength;

    public RopeByteString(zzgqv left, zzgqv right) {
        this.left = left;
        this.right = right;
        // leftLength is cached because every split below compares offsets against it.
        this.leftLength = left.zzd();
        this.totalLength = right.zzd() + this.leftLength;
        // Depth is one more than the larger e() of the two halves.
        this.depth = Math.max(left.e(), right.e()) + 1;
    }

    /**
     * @return Minimum total length for a balanced rope of the given depth
     */
    public static int minLengthForDepth(int depth) {
        // The table holds 47 entries, indices 0 to 46, so a depth of 47 or more would overrun it.
        // Such depths get Integer.MAX_VALUE, the same as index 46.
        if (depth >= 47) {
            return Integer.MAX_VALUE;
        }
        return FIBONACCI[depth];
    }

    @Override
    public final void d(
            byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        // There are three cases: the range lies wholly in left, wholly in right, or straddles the
        // boundary. Example: with leftLength 10, sourceOffset 8 and numberToCopy 5, 2 bytes come
        // from left, then 3 bytes from right offset 0 go to targetOffset + 2.
        if (sourceOffset + numberToCopy <= this.leftLength) {
            this.left.d(target, sourceOffset, targetOffset, numberToCopy);
        } else if (sourceOffset >= this.leftLength) {
            this.right.d(target,
                    sourceOffset - this.leftLength,
                    targetOffset,
                    numberToCopy);
        } else {
            int leftLength = this.leftLength - sourceOffset;
            this.left.d(target, sourceOffset, targetOffset, leftLength);
            this.right.d(target,
                    0,
                    targetOffset + leftLength,
                    numberToCopy - leftLength);
        }
    }

    @Override
    public final byte zza(int index) {
        // index and totalLength are passed to r before reading, because b does no range check of
        // its own.
        zzgqv.r(index, this.totalLength);
        return b(index);
    }

    @Override
    public final byte b(int index) {
        // An index below leftLength is read from left; otherwise it is read from right after
        // subtracting leftLength.
        if (index < this.leftLength) {
            return this.left.b(index);
        }
        return this.right.b(index - this.leftLength);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof zzgqv)) {
            return false;
        }
        zzgqv otherByteString = (zzgqv) o;
        int size = zzd();
        // Strings of different lengths are never equal and two empty strings always are, so
        // neither case needs a byte walk.
        if (size != otherByteString.zzd()) {
            return false;
        }
        if (size == 0) {
            return true;
        }

        // Cached hashes that are both set and differ mean the contents differ.
        int thisHash = this.c;
        int thatHash = otherByteString.c;
        if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
            return false;
        }

        return equalsFragments(otherByteString);
    }

    /**
     * Compares this rope with another byte string chunk by chunk, lining up the
     * current leaf of each side and comparing the overlapping range.
     *
     * @param otherByteString The ByteString with which to compare. Must not be {@code null}
     * @return true, if the two objects are byte-by-byte equal
     */
    private boolean equalsFragments(zzgqv otherByteString) {
        ChunkIterator leftIterator = new ChunkIterator(this);
        ChunkBuffer thisLhs = leftIterator.nextChunk();

        ChunkIterator rightIterator = new ChunkIterator(otherByteString);
        ChunkBuffer thatRhs = rightIterator.nextChunk();
        int thisPos = 0;
        int thatPos = 0;
        int lengthProcessed = 0;
        // At least one of thisPos and thatPos is 0 on every pass, since each step uses up the
        // shorter remaining piece and resets that side. equalsRange is called on the chunk that
        // starts at 0, with the other side's offset.
        while (true) {
            int thisRemaining = thisLhs.zzd() - thisPos;
            int thatRemaining = thatRhs.zzd() - thatPos;
            int numberToCompare = Math.min(thisRemaining, thatRemaining);

            boolean stillEqual;
            if (thisPos == 0) {
                stillEqual = thisLhs.equalsRange(thatRhs, thatPos, numberToCompare);
            } else {
                stillEqual = thatRhs.equalsRange(thisLhs, thisPos, numberToCompare);
            }
            if (!stillEqual) {
                return false;
            }

            lengthProcessed += numberToCompare;
            // The lengths already match, so reaching totalLength means both sides are used up. No
            // nextChunk call is made past the end.
            if (lengthProcessed >= totalLength) {
                break;
            }

            if (numberToCompare == thisRemaining) {
                thisLhs = leftIterator.nextChunk();
                thisPos = 0;
            } else {
                // Advance left-hand side.
                thisPos += numberToCompare;
            }
            if (numberToCompare == thatRemaining) {
                thatRhs = rightIterator.nextChunk();
                thatPos = 0;
            } else {
                // Advance right-hand side.
                thatPos += numberToCompare;
            }
        }
        // If lengthProcessed overshoots totalLength, this throws instead of returning true.
        if (lengthProcessed != totalLength) {
            throw new IllegalStateException();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new RopeByteIterator(this);
    }

    /**
     * Return a piece of the underlying structure.
     *
     * @param sourceOffset Absolute position of the inclusive begin position
     *                     of the substring operation
     * @param endIndex     Absolute position of the exclusive end position
     *                     of the substring operation
     * @return byte string from sourceOffset to endIndex
     */
    @Override
    public final zzgqv zzk(int sourceOffset, int endIndex) {
        // A zero length returns the shared zzb and the full range returns this, so neither case
        // builds a new rope.
        int length = zzgqv.n(sourceOffset, endIndex, totalLength);

        if (length == 0) {
            return zzgqv.zzb;
        }
        if (length == totalLength) {
            return this;
        }
        if (endIndex <= leftLength) {
            return left.zzk(sourceOffset, endIndex);
        }
        if (sourceOffset >= leftLength) {
            return right.zzk(sourceOffset - leftLength, endIndex - leftLength);
        }
        // A straddling range joins the tail of left and the head of right. Example: with
        // leftLength 10, zzk(8, 13) joins left.zzk(8, 10) and right.zzk(0, 3).
        zzgqv prefix = left.zzk(sourceOffset, left.zzd());
        zzgqv suffix = right.zzk(0, endIndex - leftLength);
        return new RopeByteString(prefix, suffix);
    }

    @Override
    public final zzgrd zzl() {
        ArrayList<ByteBuffer> buffers = new ArrayList<>();
        ChunkIterator chunks = new ChunkIterator(this);
        while (chunks.hasNext()) {
            buffers.add(chunks.nextChunk().zzn());
        }
        // Bit 1: array-backed, bit 2: direct, bit 4: any other buffer.
        int kinds = 0;
        int totalRemaining = 0;
        for (ByteBuffer buffer : buffers) {
            totalRemaining += buffer.remaining();
            if (buffer.hasArray()) {
                kinds |= 1;
                continue;
            }
            if (buffer.isDirect()) {
                kinds |= 2;
                continue;
            }
            kinds |= 4;
        }
        // Only a rope whose chunks are all direct uses DirectBufferListDecoder. Any array-backed
        // or other buffer, or no chunks at all (kinds 0), takes the stream path with 4096 passed
        // to zzH.
        return kinds == 2
                ? new DirectBufferListDecoder(buffers, totalRemaining)
                : zzgrd.zzH(new ByteBufferListInputStream(buffers), 4096);
    }

    @Override
    public final void l(zzgqk byteOutput) {
        // Left is written before right so the output keeps byte order.
        left.l(byteOutput);
        right.l(byteOutput);
    }

    /**
     * Constructs a new <code>String</code> by decoding the bytes of this rope
     * with the given charset.
     */
    @Override
    public final String k(Charset charset) {
        return new String(zzB(), charset);
    }

    /**
     * Scans both halves with {@link #i(int, int, int)}; the rope passes when the final state is 0.
     */
    @Override
    public final boolean zzp() {
        // The state returned for left is fed into right, so a sequence spanning the boundary is
        // scanned as one.
        int state = left.i(0, 0, leftLength);
        state = right.i(state, 0, right.zzd());
        return state == 0;
    }

    @Override
    public final zzgqp zzs_3() {
        return new RopeByteIterator(this);
    }

    @Override
    public final int i(int state, int offset, int length) {
        // This uses the same three-way split as d. Example: with leftLength 10, offset 7 and
        // length 6, it scans 3 bytes of left from 7, then 3 bytes of right from 0 with the
        // resulting state.
        int toIndex = offset + length;
        if (toIndex <= leftLength) {
            return left.i(state, offset, length);
        } else if (offset >= leftLength) {
            return right.i(state, offset - leftLength, length);
        }
        // Scan through the first segment.
        int leftRemaining = leftLength - offset;
        state = left.i(state, offset, leftRemaining);
        // Continue from the start of the second segment.
        return right.i(state, 0, length - leftRemaining);
    }

    @Override
    public final int h(int state, int offset, int length) {
        // This mirrors i: the same split, with the state from left carried into right.
        int toIndex = offset + length;
        if (toIndex <= leftLength) {
            return left.h(state, offset, length);
        } else if (offset >= leftLength) {
            return right.h(state, offset - leftLength, length);
        }
        // Scan through the first segment.
        int leftRemaining = leftLength - offset;
        state = left.h(state, offset, leftRemaining);
        // Continue from the start of the second segment.
        return right.h(state, 0, length - leftRemaining);
    }

    // Always fails; a rope is only built from its two halves.
    public RopeByteString() {
        throw new NullPointerException();
    }

    /**
     * @return Total length in bytes
     */
    @Override
    public final int zzd() {
        return totalLength;
    }

    /**
     * Always throws NullPointerException, like the no-argument constructor.
     */
    @Override
    public final ByteBuffer zzn() {
        throw new NullPointerException();
    }

    /**
     * @return Depth of node
     */
    @Override
    public final int e() {
        return depth;
    }

    @Override
    public final boolean f() {
        // The rope passes when totalLength reaches FIBONACCI[depth]. For example, depth 5 needs at
        // least 8 bytes, and a depth of 47 or more passes only at totalLength Integer.MAX_VALUE.
        return totalLength >= minLengthForDepth(depth);
    }
}
