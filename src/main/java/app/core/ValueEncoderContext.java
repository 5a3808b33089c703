package app.core;

/** Where a value encoder writes its single value. */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value);

    ValueEncoderContext addBoolean(boolean value);
}
