/*
 * Declares FileKey-based putFile, taking a Triplet, and getFile, returning a File, plus an empty
 * Listener.
 */
package app.core;

import java.io.File;

public interface FileStore {

    public interface Listener {
    }

    void putFile(FileKey fileKey, Triplet triplet);

    File getFile(FileKey fileKey);
}
