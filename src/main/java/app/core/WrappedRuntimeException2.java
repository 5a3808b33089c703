/*
 * Unchecked exception that passes its message and cause straight to RuntimeException.
 */
package app.core;

public final class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(String str, Throwable th) {
        super(str, th);
    }
}
