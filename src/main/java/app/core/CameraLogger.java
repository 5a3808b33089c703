package app.core;

import androidx.camera.core.Logger;

/** The camera code's log: hands on to CameraX's logger, which applies CameraX's log level. */
public final class CameraLogger {
    private CameraLogger() {
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
    }
}
