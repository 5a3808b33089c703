/*
 * Reads a list of ByteBuffers as one InputStream, in list order. The stream keeps its own position
 * within the current buffer, so it never moves that buffer's position. Heap buffers are read
 * through their backing array and direct buffers by raw address through UnsafeMemory. The stream
 * ends once bufferIndex reaches bufferCount.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgsn;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public byte[] array;
    public int arrayOffset;
    public int bufferCount;
    public int bufferIndex;
    public ByteBuffer currentBuffer;
    public long currentAddress;
    public int currentPosition;
    public Iterator<ByteBuffer> iterator;
    public boolean isArray;

    /**
     * The buffers are counted up front so that read can find the end by comparing bufferIndex with
     * bufferCount.
     */
    public ByteBufferInputStream(ArrayList<ByteBuffer> arrayList) {
        Iterator<ByteBuffer> it2 = arrayList.iterator();
        this.iterator = it2;
        this.bufferCount = 0;
        for (ByteBuffer buffer : arrayList) {
            this.bufferCount++;
        }
        this.bufferIndex = -1;
        // With an empty list advanceBuffer fails and leaves bufferIndex at 0, equal to
        // bufferCount, so every read returns -1 at once.
        if (advanceBuffer()) {
            return;
        }
        this.currentBuffer = zzgsn.zze;
        this.bufferIndex = 0;
        this.currentPosition = 0;
        this.currentAddress = 0L;
    }

    public final void advance(int i) {
        int i2 = i + this.currentPosition;
        this.currentPosition = i2;
        if (i2 == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    /**
     * bufferIndex is incremented even when no buffer is left: with two buffers it goes 0, 1, then
     * 2, which equals bufferCount and marks the end.
     */
    public final boolean advanceBuffer() {
        this.bufferIndex++;
        if (!this.iterator.hasNext()) {
            return false;
        }
        ByteBuffer next = this.iterator.next();
        this.currentBuffer = next;
        this.currentPosition = next.position();
        if (this.currentBuffer.hasArray()) {
            this.isArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
            return true;
        }
        this.isArray = false;
        this.currentAddress = UnsafeMemory.addressOf(this.currentBuffer);
        this.array = null;
        return true;
    }

    @Override
    public final int read() {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        if (!this.isArray) {
            int value = UnsafeMemory.getByte(this.currentPosition + this.currentAddress) & 255;
            advance(1);
            return value;
        }
        // The backing array can be a slice of a larger one, so arrayOffset is added. The mask
        // keeps results in 0 to 255, leaving -1 free for end of stream.
        int i3 = this.array[this.currentPosition + this.arrayOffset] & 255;
        advance(1);
        return i3;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) {
        if (this.bufferIndex == this.bufferCount) {
            return -1;
        }
        int limit = this.currentBuffer.limit();
        int i3 = this.currentPosition;
        // Copies stop at the current buffer's limit, so a call can return fewer bytes than asked.
        // With limit 10 and position 7, asking for 5 returns 3 and moves to the next buffer.
        int i4 = limit - i3;
        if (i2 > i4) {
            i2 = i4;
        }
        if (this.isArray) {
            System.arraycopy(this.array, i3 + this.arrayOffset, bArr, i, i2);
            advance(i2);
            return i2;
        }
        // A direct buffer is bulk-read by moving its position to currentPosition for the get and
        // then restoring the saved position.
        int position = this.currentBuffer.position();
        this.currentBuffer.position(this.currentPosition);
        this.currentBuffer.get(bArr, i, i2);
        this.currentBuffer.position(position);
        advance(i2);
        return i2;
    }
}
