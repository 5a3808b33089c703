package app.core;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

/**
 * An {@link java.io.InputStream} that counts the number of bytes read.
 */
public final class CountingInputStream extends FilterInputStream {

    public final long limit;

    /**
     * Counts only bytes returned through the two read methods; skip() passes through uncounted,
     * and the -1 end marker is never added.
     */
    public long bytesRead;

    /**
     * @param in    The wrapped input stream.
     * @param limit The byte limit stored with this stream.
     */
    public CountingInputStream(BufferedInputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        if (result != -1) {
            bytesRead++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = super.read(buffer, offset, length);
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }
}
