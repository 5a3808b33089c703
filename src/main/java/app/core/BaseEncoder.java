package app.core;

import java.io.IOException;

/** Writes a value into a context: the common form of the object and value encoders. */
public interface BaseEncoder<V, C> {
    void encode(V value, C context) throws IOException;
}
