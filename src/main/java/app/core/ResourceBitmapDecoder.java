/*
 * Converter that turns a frame decoder into a decoded bitmap resource: decode takes the decoder's
 * next frame and wraps it with the stored bitmap pool.
 */
package app.core;

public final class ResourceBitmapDecoder implements Converter {
    public final BitmapCache bitmapPool;

    public ResourceBitmapDecoder(BitmapCache bitmapCache) {
        this.bitmapPool = bitmapCache;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) {
        // Width, height and options are unused; the result is whatever nextFrame returns, wrapped
        // with bitmapPool.
        return BitmapResources.wrap(((FrameDecoder) obj).nextFrame(), this.bitmapPool);
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        FrameDecoder frameDecoder = (FrameDecoder) obj;
        // Accepts any FrameDecoder; the cast throws ClassCastException for other inputs.
        return true;
    }
}
