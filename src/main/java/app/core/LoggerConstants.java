/*
 * Holds a DEFAULT_LEVEL constant that is fixed at 0 when the class is loaded.
 */
package app.core;

import java.util.logging.Logger;

public final class LoggerConstants {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggerConstants.class.getName());
    }
}
