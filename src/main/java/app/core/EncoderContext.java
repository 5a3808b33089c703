package app.core;

/** Where an encoder writes a value's fields; the JSON context is the one that writes them out. */
public interface EncoderContext {
}
