/*
 * Wraps an input stream in a recyclable buffered stream that is marked when built, so every data
 * request rewinds to that mark before returning the same stream object. The nested factory builds
 * one fetcher per InputStream, all sharing one buffer pool, and recycle releases the stream's
 * buffers.
 */
package app.core;

import java.io.InputStream;

public final class BufferedStreamFetcher implements Rewinder {

    public final RecyclableStream bufferedStream;

    public BufferedStreamFetcher(InputStream stream, BufferPool bufferPool) {
        this.bufferedStream = new RecyclableStream(stream, bufferPool);
        // The mark has to be set before anything is read, so that the reset in getData returns to
        // the stream's first byte.
        this.bufferedStream.mark(5242880);
    }

    @Override
    public final Object getData() {
        bufferedStream.reset();
        return bufferedStream;
    }

    @Override
    public final void recycle() {
        bufferedStream.release();
    }

    /**
     * Creates a BufferedStreamFetcher for each input stream.
     */
    public static final class Factory implements Rewinder.Factory {

        public final BufferPool bufferPool;

        public Factory(BufferPool bufferPool) {
            this.bufferPool = bufferPool;
        }

        @Override
        public final Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public final Rewinder build(Object data) {
            InputStream stream = (InputStream) data;
            return new BufferedStreamFetcher(stream, bufferPool);
        }
    }

}
