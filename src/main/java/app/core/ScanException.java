package app.core;

import com.google.mlkit.common.MlKitException;

/** A scan that failed in ML Kit, with ML Kit's error code. */
public class ScanException extends MlKitException {
    public ScanException(String message, int errorCode) {
        super(message, errorCode);
    }

    public ScanException(String message, int errorCode, Throwable cause) {
        super(message, errorCode, cause);
    }
}
