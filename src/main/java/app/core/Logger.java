package app.core;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The measurement SDK's static log: a level letter ('D' debug, 'I' info, 'W' warning, 'E' error,
 * anything else verbose) and a message, formatted with String.format when arguments follow.
 */
public class Logger {
    static final String TAG = "AppSdk";

    public static void log(char level, String message, Object... args) {
        String text = message;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                // A message that is not a valid format is logged as it stands.
                text = message;
            }
        }
        Log.println(priority(level), TAG, text == null ? "" : text);
    }

    /** An info line, as the app's own code logs it. */
    /** A debug line under the caller's tag. */
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void logInfo(String message) {
        log('I', message);
    }

    /** An info line, in the form the profile form logs it. */
    public static void log(String message) {
        logInfo(message);
    }

    static int priority(char level) {
        switch (level) {
            case 'D':
                return Log.DEBUG;
            case 'I':
                return Log.INFO;
            case 'W':
                return Log.WARN;
            case 'E':
                return Log.ERROR;
            default:
                return Log.VERBOSE;
        }
    }
}
