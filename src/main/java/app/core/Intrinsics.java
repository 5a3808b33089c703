package app.core;

/**
 * The null-parameter NullPointerException's message and stack-trace trimming, as kotlin.jvm.internal.Intrinsics
 * builds them; sanitizeStackTrace takes the class name first.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** The message of the NullPointerException thrown for a null parameter. */
    public static String nullMessage(String paramName) {
        return "Parameter specified as non-null is null: " + paramName;
    }

    /** Drops the stack frames up to and including the last one in the given class, so the trace starts at the caller. */
    public static <T extends Throwable> T sanitizeStackTrace(String classNameToDrop, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int lastIntrinsic = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
