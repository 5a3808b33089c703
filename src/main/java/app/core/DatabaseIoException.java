/*
 * Wraps an SQLException as the cause of an IOException.
 */
package app.core;

import android.database.SQLException;

import java.io.IOException;

public final class DatabaseIoException extends IOException {
    public DatabaseIoException(SQLException sQLException) {
        super(sQLException);
    }
}
