package app.core;

import com.bumptech.glide.load.Encoder;

/** Writes data of type T to a cache file: a Glide encoder. */
public interface DataKey<T> extends Encoder<T> {
}
