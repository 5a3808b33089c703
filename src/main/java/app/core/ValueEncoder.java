package app.core;

/** Writes a value of type T as a single value: a Firebase value encoder. */
public interface ValueEncoder<T> extends com.google.firebase.encoders.ValueEncoder<T>,
        BaseEncoder<T, com.google.firebase.encoders.ValueEncoderContext> {
}
