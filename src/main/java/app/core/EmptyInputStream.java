/*
 * Input stream that is always at its end: every read returns -1.
 */
package app.core;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override // java.io.InputStream
    public final int read() {
        return -1;
    }
}
