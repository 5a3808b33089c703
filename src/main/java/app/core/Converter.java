package app.core;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * A decoder from data of type T to a resource of type R, under the name ConverterRegistry keeps
 * it by: Glide's ResourceDecoder.
 */
public interface Converter<T, R> extends ResourceDecoder<T, R> {
}
