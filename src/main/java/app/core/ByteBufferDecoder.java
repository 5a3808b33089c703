/*
 * Decodes images held in a ByteBuffer by wrapping the buffer in a ByteBufferHelper.BufferStream
 * and an ImageSource.ByteBufferSource, then handing it to the stored BitmapDownsampler with its
 * parsers, array pool and default callbacks.
 */
package app.core;

import com.bumptech.glide.load.ImageHeaderParser;

import java.nio.ByteBuffer;
import java.util.List;

public final class ByteBufferDecoder implements DataDecoder {
    public final BitmapDownsampler decoder;

    public ByteBufferDecoder(BitmapDownsampler decoder) {
        this.decoder = decoder;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int marker = ByteBufferHelper.MARKER;
        ByteBufferHelper.BufferStream stream = new ByteBufferHelper.BufferStream(byteBuffer);
        BitmapDownsampler downsampler = decoder;
        BitmapDownsampler.Callbacks callbacks = BitmapDownsampler.DEFAULT_CALLBACKS;
        List<ImageHeaderParser> parsers = downsampler.parsers;
        ArrayBufferPool arrayPool = downsampler.arrayPool;
        return downsampler.decode(new ImageSource.ByteBufferSource(arrayPool, stream, parsers), width, height, options, callbacks);
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // getClass() throws NullPointerException when no downsampler was given; otherwise every
        // buffer is accepted.
        decoder.getClass();
        return true;
    }
}
